/*
 * Describes DbErrorPlayUrl to ObjectBox with one shared instance that reports its class, name,
 * cursor factory, id getter and six Property descriptors. The ordinals run 0 to 5 in allProperties
 * order, while the model property ids do not follow that order.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 播放出错的地址表
 */
public final class DbErrorPlayUrlProperties implements EntityInfo<DbErrorPlayUrl> {
    public static final Class<DbErrorPlayUrl> entityClass = DbErrorPlayUrl.class;
    public static final CursorFactory<DbErrorPlayUrl> cursorFactory = new DbErrorPlayUrlCursor.CursorFactory();
    public static final DbErrorPlayUrlIdGetter keyGetter = new DbErrorPlayUrlIdGetter();

    /**
     * Returns the key of a DbErrorPlayUrl by delegating to getId().
     */
    public static final class DbErrorPlayUrlIdGetter implements IdGetter<DbErrorPlayUrl> {
        public long getId(DbErrorPlayUrl errorPlayUrl) {
            return errorPlayUrl.getId();
        }
    }

    /**
     * Created before the Property fields, which receive it in their constructors during static
     * initialization.
     */
    public static final DbErrorPlayUrlProperties instance = new DbErrorPlayUrlProperties();
    public static final Property<DbErrorPlayUrl> id = new Property(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<DbErrorPlayUrl> url = new Property(instance, 1, 2, String.class, "url");
    /**
     * parseKey sits at ordinal 2 but has property id 6, while the following fields keep ids 3 to
     * 5.
     */
    public static final Property<DbErrorPlayUrl> parseKey = new Property(instance, 2, 6, String.class, "parseKey");
    public static final Property<DbErrorPlayUrl> note = new Property(instance, 3, 3, String.class, "note");
    /**
     * Both timestamps are primitive long (Long.TYPE), matching the key's type.
     */
    public static final Property<DbErrorPlayUrl> updateTime = new Property(instance, 4, 4, Long.TYPE, "updateTime");
    public static final Property<DbErrorPlayUrl> createTime = new Property(instance, 5, 5, Long.TYPE, "createTime");
    public static final Property<DbErrorPlayUrl>[] allProperties = new Property[]{id, url, parseKey, note, updateTime, createTime};
    public static final Property<DbErrorPlayUrl> primaryKey = id;

    @Override
    public Class<DbErrorPlayUrl> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "DbErrorPlayUrl";
    }

    @Override
    public CursorFactory<DbErrorPlayUrl> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<DbErrorPlayUrl> getIdGetter() {
        return keyGetter;
    }

    @Override
    public Property<DbErrorPlayUrl>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public String getDbName() {
        return "DbErrorPlayUrl";
    }

    @Override
    public int getEntityId() {
        // Model entity id 11 for this entity.
        return 11;
    }

    @Override
    public Property<DbErrorPlayUrl> getIdProperty() {
        return primaryKey;
    }
}
