/*
 * Describes DbLiveUrls to ObjectBox through one shared instance holding its class, name, cursor
 * factory, id getter and eighteen Property descriptors. The ordinal of each descriptor is its slot
 * in allProperties, from 0 to 17, while property ids are not ordered: the sub* group uses 17 to 20
 * and later fields fall back to 5 through 16. The id field is the only key.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 频道源
 */
public final class DbLiveUrlsProperties implements EntityInfo<DbLiveUrls> {
    public static final Class<DbLiveUrls> entityClass = DbLiveUrls.class;
    public static final CursorFactory<DbLiveUrls> cursorFactory = new DbLiveUrlsCursor.CursorFactory();
    public static final DbLiveUrlsIdGetter keyGetter = new DbLiveUrlsIdGetter();

    /**
     * Reads the key of a DbLiveUrls by calling getId() on it.
     */
    public static final class DbLiveUrlsIdGetter implements IdGetter<DbLiveUrls> {
        public long getId(DbLiveUrls liveUrls) {
            return liveUrls.getId();
        }
    }

    /**
     * Created before any Property field, because every Property constructor here receives it and
     * static initializers run in textual order.
     */
    public static final DbLiveUrlsProperties instance = new DbLiveUrlsProperties();
    public static final Property<DbLiveUrls> id = new Property(instance, 0, 1, Long.TYPE, "id", true, "id");
    /**
     * itemId is a primitive long, ordinal 1 with property id 2.
     */
    public static final Property<DbLiveUrls> itemId = new Property(instance, 1, 2, Long.TYPE, "itemId");
    /**
     * The four sub* fields at ordinals 2 to 5 take property ids 17 to 20.
     */
    public static final Property<DbLiveUrls> subTvboxUrlName = new Property(instance, 2, 17, String.class, "subTvboxUrlName");
    public static final Property<DbLiveUrls> subTvboxUrl = new Property(instance, 3, 18, String.class, "subTvboxUrl");
    public static final Property<DbLiveUrls> subLiveUrlName = new Property(instance, 4, 19, String.class, "subLiveUrlName");
    public static final Property<DbLiveUrls> subLiveUrl = new Property(instance, 5, 20, String.class, "subLiveUrl");
    /**
     * From name on, property id is ordinal minus one: name is 6 with id 5, and createTime is 17
     * with id 16.
     */
    public static final Property<DbLiveUrls> name = new Property(instance, 6, 5, String.class, "name");
    public static final Property<DbLiveUrls> url = new Property(instance, 7, 6, String.class, "url");
    /**
     * videoType is a primitive int, like sort.
     */
    public static final Property<DbLiveUrls> videoType = new Property(instance, 8, 7, Integer.TYPE, "videoType");
    public static final Property<DbLiveUrls> ua = new Property(instance, 9, 8, String.class, "ua");
    public static final Property<DbLiveUrls> pwd = new Property(instance, 10, 9, String.class, "pwd");
    public static final Property<DbLiveUrls> hide = new Property(instance, 11, 10, Boolean.TYPE, "hide");
    public static final Property<DbLiveUrls> sort = new Property(instance, 12, 11, Integer.TYPE, "sort");
    /**
     * isActive and enable are boxed Boolean; hide is primitive boolean.
     */
    public static final Property<DbLiveUrls> isActive = new Property(instance, 13, 12, Boolean.class, "isActive");
    public static final Property<DbLiveUrls> enable = new Property(instance, 14, 13, Boolean.class, "enable");
    public static final Property<DbLiveUrls> note = new Property(instance, 15, 14, String.class, "note");
    public static final Property<DbLiveUrls> updateTime = new Property(instance, 16, 15, Long.TYPE, "updateTime");
    public static final Property<DbLiveUrls> createTime = new Property(instance, 17, 16, Long.TYPE, "createTime");
    /**
     * Eighteen entries in ordinal order.
     */
    public static final Property<DbLiveUrls>[] allProperties = new Property[]{id, itemId, subTvboxUrlName, subTvboxUrl, subLiveUrlName, subLiveUrl, name, url, videoType, ua, pwd, hide, sort, isActive, enable, note, updateTime, createTime};
    public static final Property<DbLiveUrls> primaryKey = id;

    @Override
    public Class<DbLiveUrls> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "DbLiveUrls";
    }

    @Override
    public CursorFactory<DbLiveUrls> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<DbLiveUrls> getIdGetter() {
        return keyGetter;
    }

    @Override
    public Property<DbLiveUrls>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public String getDbName() {
        return "DbLiveUrls";
    }

    @Override
    public int getEntityId() {
        // Model entity id 14.
        return 14;
    }

    @Override
    public Property<DbLiveUrls> getIdProperty() {
        return primaryKey;
    }
}
