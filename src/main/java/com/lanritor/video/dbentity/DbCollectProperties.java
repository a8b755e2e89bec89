/*
 * Describes the DbCollect entity to ObjectBox through one shared instance. It reports the entity
 * class and name, a cursor factory, an id getter and ten Property descriptors that queries use to
 * address fields. Each Property pairs an ordinal, which is its index in allProperties, with a
 * model property id, a Java type and a field name; only id is flagged as the key.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 收藏表
 */
public final class DbCollectProperties implements EntityInfo<DbCollect> {
    public static final Class<DbCollect> entityClass = DbCollect.class;
    public static final CursorFactory<DbCollect> cursorFactory = new DbCollectCursor.CursorFactory();
    public static final CollectIdGetter keyGetter = new CollectIdGetter();

    /**
     * Gives ObjectBox the key of a DbCollect by calling the entity's own getId().
     */
    public static final class CollectIdGetter implements IdGetter<DbCollect> {
        public long getId(DbCollect collect) {
            return collect.getId();
        }
    }

    /**
     * Static fields initialize top to bottom, so the shared instance must exist here, before the
     * Property fields that take it as their owner.
     */
    public static final DbCollectProperties instance = new DbCollectProperties();
    public static final Property<DbCollect> id = new Property(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<DbCollect> name = new Property(instance, 1, 2, String.class, "name");
    /**
     * Ordinal and model id differ here: sourceKey is third in allProperties (ordinal 2) but
     * carries property id 11, so the id, not the position, names the stored property.
     */
    public static final Property<DbCollect> sourceKey = new Property(instance, 2, 11, String.class, "sourceKey");
    public static final Property<DbCollect> pic = new Property(instance, 3, 4, String.class, "pic");
    public static final Property<DbCollect> type = new Property(instance, 4, 5, String.class, "type");
    public static final Property<DbCollect> area = new Property(instance, 5, 6, String.class, "area");
    public static final Property<DbCollect> status = new Property(instance, 6, 7, String.class, "status");
    public static final Property<DbCollect> jsonStr = new Property(instance, 7, 8, String.class, "jsonStr");
    public static final Property<DbCollect> note = new Property(instance, 8, 9, String.class, "note");
    public static final Property<DbCollect> createTime = new Property(instance, 9, 10, Long.TYPE, "createTime");
    /**
     * Array order must follow the ordinals 0 through 9, because each Property's ordinal is its
     * slot in this array.
     */
    public static final Property<DbCollect>[] allProperties = new Property[]{id, name, sourceKey, pic, type, area, status, jsonStr, note, createTime};
    public static final Property<DbCollect> primaryKey = id;

    @Override
    public Class<DbCollect> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "DbCollect";
    }

    @Override
    public CursorFactory<DbCollect> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<DbCollect> getIdGetter() {
        return keyGetter;
    }

    @Override
    public Property<DbCollect>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public String getDbName() {
        return "DbCollect";
    }

    @Override
    public int getEntityId() {
        // 2 is this entity's id in the ObjectBox model; each entity class in this package returns
        // a different number.
        return 2;
    }

    @Override
    public Property<DbCollect> getIdProperty() {
        return primaryKey;
    }
}
