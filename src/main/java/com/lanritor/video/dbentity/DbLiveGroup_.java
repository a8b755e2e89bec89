/*
 * Describes the stored DbLiveGroup entity to ObjectBox through its names, entity ID 12, class,
 * cursor factory, ID getter and eleven Property constants. The constants are created once at class
 * load in declaration order, with the info instance first and the array last. The EntityInfo
 * methods only return these shared values.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbLiveGroup". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbLiveGroup_ implements EntityInfo<DbLiveGroup> {

    public static final String __ENTITY_NAME = "DbLiveGroup";

    public static final String __DB_NAME = "DbLiveGroup";

    public static final int __ENTITY_ID = 12;

    public static final Class<DbLiveGroup> __ENTITY_CLASS = DbLiveGroup.class;

    public static final CursorFactory<DbLiveGroup> __CURSOR_FACTORY = new DbLiveGroupCursor.CursorFactory();

    @Internal
    static final DbLiveGroupIdGetter __ID_GETTER = new DbLiveGroupIdGetter();

    public final static DbLiveGroup_ __INSTANCE = new DbLiveGroup_();

    /**
     * The arguments are the owning info, ordinal 0, property ID 1, the type long and the name. The
     * true flag makes id the ID property, and the final string is its database name.
     */
    public static final Property<DbLiveGroup> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<DbLiveGroup> subUrlName = new Property<>(__INSTANCE, 1, 2, String.class, "subUrlName");

    public static final Property<DbLiveGroup> subUrl = new Property<>(__INSTANCE, 2, 3, String.class, "subUrl");

    public static final Property<DbLiveGroup> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");

    public static final Property<DbLiveGroup> pwd = new Property<>(__INSTANCE, 4, 5, String.class, "pwd");

    /**
     * hide uses the primitive boolean, while enable below uses the boxed Boolean, so only enable's
     * type admits null.
     */
    public static final Property<DbLiveGroup> hide = new Property<>(__INSTANCE, 5, 6, boolean.class, "hide");

    public static final Property<DbLiveGroup> sort = new Property<>(__INSTANCE, 6, 7, int.class, "sort");

    /**
     * Recorded as Boolean, so this type can hold null in addition to true and false.
     */
    public static final Property<DbLiveGroup> enable = new Property<>(__INSTANCE, 7, 8, Boolean.class, "enable");

    public static final Property<DbLiveGroup> note = new Property<>(__INSTANCE, 8, 9, String.class, "note");

    public static final Property<DbLiveGroup> updateTime = new Property<>(__INSTANCE, 9, 10, long.class, "updateTime");

    public static final Property<DbLiveGroup> createTime = new Property<>(__INSTANCE, 10, 11, long.class, "createTime");

    /**
     * There are eleven entries. Here ordinals 0 to 10 line up with property IDs 1 to 11, so each
     * ID is its ordinal plus one.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbLiveGroup>[] __ALL_PROPERTIES = new Property[]{
        id,
        subUrlName,
        subUrl,
        name,
        pwd,
        hide,
        sort,
        enable,
        note,
        updateTime,
        createTime
    };

    public static final Property<DbLiveGroup> __ID_PROPERTY = id;

    @Override
    public Class<DbLiveGroup> getEntityClass() {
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
    public Property<DbLiveGroup>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbLiveGroup> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbLiveGroup> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbLiveGroup> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    public static final class DbLiveGroupIdGetter implements IdGetter<DbLiveGroup> {
        /**
         * Returns the entity's own ID, and throws NullPointerException when given null.
         */
        @Override
        public long getId(DbLiveGroup object) {
            return object.getId();
        }
    }
}
