/*
 * Describes the stored DbLiveItem entity to ObjectBox through its names, entity ID 13, class,
 * cursor factory, ID getter and seventeen Property constants. The static fields are built top to
 * bottom at class load, with the shared info instance created first so the properties can
 * reference it. The EntityInfo methods return those constants, and query code uses the properties,
 * for example groupId, to filter items.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbLiveItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbLiveItem_ implements EntityInfo<DbLiveItem> {

    public static final String __ENTITY_NAME = "DbLiveItem";

    public static final String __DB_NAME = "DbLiveItem";

    public static final int __ENTITY_ID = 13;

    public static final Class<DbLiveItem> __ENTITY_CLASS = DbLiveItem.class;

    public static final CursorFactory<DbLiveItem> __CURSOR_FACTORY = new DbLiveItemCursor.CursorFactory();

    @Internal
    static final DbLiveItemIdGetter __ID_GETTER = new DbLiveItemIdGetter();

    public final static DbLiveItem_ __INSTANCE = new DbLiveItem_();

    public static final Property<DbLiveItem> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * groupId is recorded as a primitive long, so its type never admits null.
     */
    public static final Property<DbLiveItem> groupId = new Property<>(__INSTANCE, 1, 2, long.class, "groupId");

    /**
     * subTvboxUrlName through subLiveUrl sit at ordinals 2 to 5 but carry property IDs 16 to 19.
     * name through createTime sit at ordinals 6 to 16 with IDs 5 to 15, so an ordinal cannot be
     * derived from an ID.
     */
    public static final Property<DbLiveItem> subTvboxUrlName = new Property<>(__INSTANCE, 2, 16, String.class, "subTvboxUrlName");

    public static final Property<DbLiveItem> subTvboxUrl = new Property<>(__INSTANCE, 3, 17, String.class, "subTvboxUrl");

    public static final Property<DbLiveItem> subLiveUrlName = new Property<>(__INSTANCE, 4, 18, String.class, "subLiveUrlName");

    public static final Property<DbLiveItem> subLiveUrl = new Property<>(__INSTANCE, 5, 19, String.class, "subLiveUrl");

    public static final Property<DbLiveItem> name = new Property<>(__INSTANCE, 6, 5, String.class, "name");

    public static final Property<DbLiveItem> logo = new Property<>(__INSTANCE, 7, 6, String.class, "logo");

    public static final Property<DbLiveItem> epg = new Property<>(__INSTANCE, 8, 7, String.class, "epg");

    public static final Property<DbLiveItem> pwd = new Property<>(__INSTANCE, 9, 8, String.class, "pwd");

    public static final Property<DbLiveItem> hide = new Property<>(__INSTANCE, 10, 9, boolean.class, "hide");

    public static final Property<DbLiveItem> sort = new Property<>(__INSTANCE, 11, 10, int.class, "sort");

    /**
     * isActive and enable are recorded as the boxed Boolean, while hide and sort use primitives.
     */
    public static final Property<DbLiveItem> isActive = new Property<>(__INSTANCE, 12, 11, Boolean.class, "isActive");

    public static final Property<DbLiveItem> enable = new Property<>(__INSTANCE, 13, 12, Boolean.class, "enable");

    public static final Property<DbLiveItem> note = new Property<>(__INSTANCE, 14, 13, String.class, "note");

    public static final Property<DbLiveItem> updateTime = new Property<>(__INSTANCE, 15, 14, long.class, "updateTime");

    public static final Property<DbLiveItem> createTime = new Property<>(__INSTANCE, 16, 15, long.class, "createTime");

    /**
     * There are seventeen entries, ordinals 0 to 16 in this order. A new property needs both a
     * slot here and a matching ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbLiveItem>[] __ALL_PROPERTIES = new Property[]{
        id,
        groupId,
        subTvboxUrlName,
        subTvboxUrl,
        subLiveUrlName,
        subLiveUrl,
        name,
        logo,
        epg,
        pwd,
        hide,
        sort,
        isActive,
        enable,
        note,
        updateTime,
        createTime
    };

    public static final Property<DbLiveItem> __ID_PROPERTY = id;

    @Override
    public Class<DbLiveItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbLiveItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Always returns id, the single property built with the ID flag set to true.
     */
    @Override
    public Property<DbLiveItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbLiveItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbLiveItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    public static final class DbLiveItemIdGetter implements IdGetter<DbLiveItem> {
        /**
         * Returns the entity's ID directly, and a null argument throws NullPointerException.
         */
        @Override
        public long getId(DbLiveItem object) {
            return object.getId();
        }
    }
}
