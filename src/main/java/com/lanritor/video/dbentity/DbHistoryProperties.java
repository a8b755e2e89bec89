/*
 * Registers DbHistory's metadata with ObjectBox: entity class and name, a cursor factory, an id
 * getter and thirteen Property descriptors, with id as the primary key. Each descriptor's ordinal
 * equals its position in allProperties, while its model property id can differ, so new fields can
 * be slotted into the middle of the array without renumbering stored ids.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 观看历史表
 */
public final class DbHistoryProperties implements EntityInfo<DbHistory> {
    public static final Class<DbHistory> entityClass = DbHistory.class;
    public static final CursorFactory<DbHistory> cursorFactory = new DbHistoryCursor.CursorFactory();
    public static final DbHistoryIdGetter keyGetter = new DbHistoryIdGetter();

    /**
     * Supplies ObjectBox with a DbHistory's key through the entity's getId().
     */
    public static final class DbHistoryIdGetter implements IdGetter<DbHistory> {
        public long getId(DbHistory history) {
            return history.getId();
        }
    }

    /**
     * Must stay above the Property fields, since each one passes this instance as its owning
     * EntityInfo and static fields are set in textual order.
     */
    public static final DbHistoryProperties instance = new DbHistoryProperties();
    public static final Property<DbHistory> id = new Property(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<DbHistory> name = new Property(instance, 1, 2, String.class, "name");
    public static final Property<DbHistory> pic = new Property(instance, 2, 3, String.class, "pic");
    /**
     * From type through linePosition, ordinals 3 to 6 map to property ids 10 to 13.
     */
    public static final Property<DbHistory> type = new Property(instance, 3, 10, String.class, "type");
    public static final Property<DbHistory> area = new Property(instance, 4, 11, String.class, "area");
    public static final Property<DbHistory> status = new Property(instance, 5, 12, String.class, "status");
    public static final Property<DbHistory> linePosition = new Property(instance, 6, 13, Integer.class, "linePosition");
    /**
     * partName returns to the lower ids: ordinal 7 has property id 4, and the next fields continue
     * with 5 to 9.
     */
    public static final Property<DbHistory> partName = new Property(instance, 7, 4, String.class, "partName");
    public static final Property<DbHistory> partIndex = new Property(instance, 8, 5, Integer.class, "partIndex");
    /**
     * current is a boxed Long, unlike the primitive createTime.
     */
    public static final Property<DbHistory> current = new Property(instance, 9, 6, Long.class, "current");
    public static final Property<DbHistory> jsonStr = new Property(instance, 10, 7, String.class, "jsonStr");
    public static final Property<DbHistory> note = new Property(instance, 11, 8, String.class, "note");
    public static final Property<DbHistory> createTime = new Property(instance, 12, 9, Long.TYPE, "createTime");
    /**
     * Ordinal order: createTime, the last entry, has ordinal 12.
     */
    public static final Property<DbHistory>[] allProperties = new Property[]{id, name, pic, type, area, status, linePosition, partName, partIndex, current, jsonStr, note, createTime};
    public static final Property<DbHistory> primaryKey = id;

    @Override
    public Class<DbHistory> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "DbHistory";
    }

    @Override
    public CursorFactory<DbHistory> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<DbHistory> getIdGetter() {
        return keyGetter;
    }

    @Override
    public Property<DbHistory>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public String getDbName() {
        return "DbHistory";
    }

    @Override
    public int getEntityId() {
        // DbHistory is entity 1 in the ObjectBox model.
        return 1;
    }

    @Override
    public Property<DbHistory> getIdProperty() {
        return primaryKey;
    }
}
