/*
 * Supplies ObjectBox with the metadata for DbDownLoad: the entity class and name, a cursor
 * factory, an id getter and fourteen Property descriptors. The descriptors keep position and
 * identity apart, since each one's ordinal is its index in allProperties while its second number
 * is the property id in the model. getIdProperty and getAllProperties hand back these same static
 * objects.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 下载表
 */
public final class DbDownLoadProperties implements EntityInfo<DbDownLoad> {
    public static final Class<DbDownLoad> entityClass = DbDownLoad.class;
    public static final CursorFactory<DbDownLoad> cursorFactory = new DbDownLoadCursor.CursorFactory();
    public static final DbDownLoadIdGetter keyGetter = new DbDownLoadIdGetter();

    /**
     * Reads the key of a DbDownLoad through its getId(), so ObjectBox never touches the field
     * directly.
     */
    public static final class DbDownLoadIdGetter implements IdGetter<DbDownLoad> {
        public long getId(DbDownLoad downLoad) {
            return downLoad.getId();
        }
    }

    /**
     * Declared ahead of every Property field because those initializers pass it in, and static
     * initializers run in source order.
     */
    public static final DbDownLoadProperties instance = new DbDownLoadProperties();
    public static final Property<DbDownLoad> id = new Property(instance, 0, 1, Long.TYPE, "id", true, "id");
    /**
     * taskId is second by ordinal (1) yet has property id 13, and it is a boxed Long, unlike the
     * primitive id.
     */
    public static final Property<DbDownLoad> taskId = new Property(instance, 1, 13, Long.class, "taskId");
    public static final Property<DbDownLoad> name = new Property(instance, 2, 2, String.class, "name");
    public static final Property<DbDownLoad> pic = new Property(instance, 3, 3, String.class, "pic");
    public static final Property<DbDownLoad> type = new Property(instance, 4, 4, String.class, "type");
    public static final Property<DbDownLoad> area = new Property(instance, 5, 5, String.class, "area");
    public static final Property<DbDownLoad> status = new Property(instance, 6, 6, String.class, "status");
    /**
     * Another out-of-sequence entry: ordinal 7 maps to property id 14, stored as a boxed Integer.
     */
    public static final Property<DbDownLoad> linePosition = new Property(instance, 7, 14, Integer.class, "linePosition");
    public static final Property<DbDownLoad> partName = new Property(instance, 8, 7, String.class, "partName");
    public static final Property<DbDownLoad> partIndex = new Property(instance, 9, 8, Integer.class, "partIndex");
    /**
     * current uses the boxed Long type, while createTime below uses primitive long.
     */
    public static final Property<DbDownLoad> current = new Property(instance, 10, 9, Long.class, "current");
    public static final Property<DbDownLoad> jsonStr = new Property(instance, 11, 10, String.class, "jsonStr");
    public static final Property<DbDownLoad> note = new Property(instance, 12, 11, String.class, "note");
    public static final Property<DbDownLoad> createTime = new Property(instance, 13, 12, Long.TYPE, "createTime");
    /**
     * Holds the fourteen descriptors in ordinal order, so index 10 is current, with ordinal 10.
     */
    public static final Property<DbDownLoad>[] allProperties = new Property[]{id, taskId, name, pic, type, area, status, linePosition, partName, partIndex, current, jsonStr, note, createTime};
    public static final Property<DbDownLoad> primaryKey = id;

    @Override
    public Class<DbDownLoad> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "DbDownLoad";
    }

    @Override
    public CursorFactory<DbDownLoad> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<DbDownLoad> getIdGetter() {
        return keyGetter;
    }

    @Override
    public Property<DbDownLoad>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public String getDbName() {
        return "DbDownLoad";
    }

    @Override
    public int getEntityId() {
        // Entity id 3 in the ObjectBox model; it differs from every other entity class in this
        // package.
        return 3;
    }

    @Override
    public Property<DbDownLoad> getIdProperty() {
        return primaryKey;
    }
}
