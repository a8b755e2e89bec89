/*
 * Describes the stored DbLiveUrls entity to ObjectBox through its names, entity ID 14, class,
 * cursor factory, ID getter and eighteen Property constants. The fields are created once at class
 * load in declaration order: the info instance, then the properties that reference it, then the
 * array and ID property that reference those. The EntityInfo methods hand back these shared values
 * to the store and to query code.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbLiveUrls". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbLiveUrls_ implements EntityInfo<DbLiveUrls> {

    public static final String __ENTITY_NAME = "DbLiveUrls";

    public static final String __DB_NAME = "DbLiveUrls";

    public static final int __ENTITY_ID = 14;

    public static final Class<DbLiveUrls> __ENTITY_CLASS = DbLiveUrls.class;

    public static final CursorFactory<DbLiveUrls> __CURSOR_FACTORY = new DbLiveUrlsCursor.CursorFactory();

    @Internal
    static final DbLiveUrlsIdGetter __ID_GETTER = new DbLiveUrlsIdGetter();

    public final static DbLiveUrls_ __INSTANCE = new DbLiveUrls_();

    public static final Property<DbLiveUrls> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * itemId is recorded as a primitive long, so its type never admits null.
     */
    public static final Property<DbLiveUrls> itemId = new Property<>(__INSTANCE, 1, 2, long.class, "itemId");

    /**
     * The four sub-URL properties occupy ordinals 2 to 5 with property IDs 17 to 20. name through
     * createTime occupy ordinals 6 to 17 with IDs 5 to 16, so the two numbering schemes differ
     * throughout this range.
     */
    public static final Property<DbLiveUrls> subTvboxUrlName = new Property<>(__INSTANCE, 2, 17, String.class, "subTvboxUrlName");

    public static final Property<DbLiveUrls> subTvboxUrl = new Property<>(__INSTANCE, 3, 18, String.class, "subTvboxUrl");

    public static final Property<DbLiveUrls> subLiveUrlName = new Property<>(__INSTANCE, 4, 19, String.class, "subLiveUrlName");

    public static final Property<DbLiveUrls> subLiveUrl = new Property<>(__INSTANCE, 5, 20, String.class, "subLiveUrl");

    public static final Property<DbLiveUrls> name = new Property<>(__INSTANCE, 6, 5, String.class, "name");

    public static final Property<DbLiveUrls> url = new Property<>(__INSTANCE, 7, 6, String.class, "url");

    /**
     * videoType is recorded as the primitive int, so its type cannot be null, unlike isActive and
     * enable.
     */
    public static final Property<DbLiveUrls> videoType = new Property<>(__INSTANCE, 8, 7, int.class, "videoType");

    public static final Property<DbLiveUrls> ua = new Property<>(__INSTANCE, 9, 8, String.class, "ua");

    public static final Property<DbLiveUrls> pwd = new Property<>(__INSTANCE, 10, 9, String.class, "pwd");

    public static final Property<DbLiveUrls> hide = new Property<>(__INSTANCE, 11, 10, boolean.class, "hide");

    public static final Property<DbLiveUrls> sort = new Property<>(__INSTANCE, 12, 11, int.class, "sort");

    /**
     * Recorded as the boxed Boolean, so this type admits null as well as true and false; enable is
     * recorded the same way.
     */
    public static final Property<DbLiveUrls> isActive = new Property<>(__INSTANCE, 13, 12, Boolean.class, "isActive");

    public static final Property<DbLiveUrls> enable = new Property<>(__INSTANCE, 14, 13, Boolean.class, "enable");

    public static final Property<DbLiveUrls> note = new Property<>(__INSTANCE, 15, 14, String.class, "note");

    public static final Property<DbLiveUrls> updateTime = new Property<>(__INSTANCE, 16, 15, long.class, "updateTime");

    public static final Property<DbLiveUrls> createTime = new Property<>(__INSTANCE, 17, 16, long.class, "createTime");

    /**
     * There are eighteen entries, and each index equals that property's ordinal, from id at 0 to
     * createTime at 17.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbLiveUrls>[] __ALL_PROPERTIES = new Property[]{
        id,
        itemId,
        subTvboxUrlName,
        subTvboxUrl,
        subLiveUrlName,
        subLiveUrl,
        name,
        url,
        videoType,
        ua,
        pwd,
        hide,
        sort,
        isActive,
        enable,
        note,
        updateTime,
        createTime
    };

    public static final Property<DbLiveUrls> __ID_PROPERTY = id;

    @Override
    public Class<DbLiveUrls> getEntityClass() {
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
    public Property<DbLiveUrls>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbLiveUrls> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbLiveUrls> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns the single factory made at class load, so every request gets the same instance.
     */
    @Override
    public CursorFactory<DbLiveUrls> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    public static final class DbLiveUrlsIdGetter implements IdGetter<DbLiveUrls> {
        /**
         * Reads the ID from the entity itself, and throws NullPointerException if the object is
         * null.
         */
        @Override
        public long getId(DbLiveUrls object) {
            return object.getId();
        }
    }
}
