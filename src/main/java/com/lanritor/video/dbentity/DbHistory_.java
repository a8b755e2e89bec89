/*
 * Describes the stored DbHistory entity to ObjectBox through its names, entity ID, class, cursor
 * factory, ID getter and thirteen Property constants. Everything is built once at class load in
 * declaration order, and the EntityInfo methods hand back those shared constants. Queries use the
 * Property constants to refer to fields such as name, partIndex or createTime.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbHistory". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbHistory_ implements EntityInfo<DbHistory> {

    public static final String __ENTITY_NAME = "DbHistory";

    public static final String __DB_NAME = "DbHistory";

    /**
     * The entity ID is 1 here, unlike the IDs 11, 12, 13 and 14 used by the other entities shown,
     * so each entity keeps its own number.
     */
    public static final int __ENTITY_ID = 1;

    public static final Class<DbHistory> __ENTITY_CLASS = DbHistory.class;

    public static final CursorFactory<DbHistory> __CURSOR_FACTORY = new DbHistoryCursor.CursorFactory();

    @Internal
    static final DbHistoryIdGetter __ID_GETTER = new DbHistoryIdGetter();

    /**
     * This must come before the Property fields, which all take this instance as their owner.
     */
    public final static DbHistory_ __INSTANCE = new DbHistory_();

    public static final Property<DbHistory> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<DbHistory> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public static final Property<DbHistory> pic = new Property<>(__INSTANCE, 2, 3, String.class, "pic");

    /**
     * type through linePosition have ordinals 3 to 6 but property IDs 10 to 13, while partName
     * through createTime have ordinals 7 to 12 with IDs 4 to 9. When editing, keep the two numbers
     * separate: the ordinal tracks the array position and the ID does not.
     */
    public static final Property<DbHistory> type = new Property<>(__INSTANCE, 3, 10, String.class, "type");

    public static final Property<DbHistory> area = new Property<>(__INSTANCE, 4, 11, String.class, "area");

    public static final Property<DbHistory> status = new Property<>(__INSTANCE, 5, 12, String.class, "status");

    /**
     * Recorded as Integer rather than int, so this type admits null; partIndex is recorded the
     * same way.
     */
    public static final Property<DbHistory> linePosition = new Property<>(__INSTANCE, 6, 13, Integer.class, "linePosition");

    public static final Property<DbHistory> partName = new Property<>(__INSTANCE, 7, 4, String.class, "partName");

    public static final Property<DbHistory> partIndex = new Property<>(__INSTANCE, 8, 5, Integer.class, "partIndex");

    /**
     * Recorded as the boxed Long, unlike createTime, which uses the primitive long.
     */
    public static final Property<DbHistory> current = new Property<>(__INSTANCE, 9, 6, Long.class, "current");

    public static final Property<DbHistory> jsonStr = new Property<>(__INSTANCE, 10, 7, String.class, "jsonStr");

    public static final Property<DbHistory> note = new Property<>(__INSTANCE, 11, 8, String.class, "note");

    public static final Property<DbHistory> createTime = new Property<>(__INSTANCE, 12, 9, long.class, "createTime");

    /**
     * There are thirteen entries, in ordinal order from 0 to 12, and each index must match the
     * second constructor argument of its property.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbHistory>[] __ALL_PROPERTIES = new Property[]{
        id,
        name,
        pic,
        type,
        area,
        status,
        linePosition,
        partName,
        partIndex,
        current,
        jsonStr,
        note,
        createTime
    };

    public static final Property<DbHistory> __ID_PROPERTY = id;

    @Override
    public Class<DbHistory> getEntityClass() {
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

    /**
     * Returns the shared static array itself, so any change a caller made to it would be seen by
     * every later caller.
     */
    @Override
    public Property<DbHistory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbHistory> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbHistory> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbHistory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    public static final class DbHistoryIdGetter implements IdGetter<DbHistory> {
        @Override
        public long getId(DbHistory object) {
            return object.getId();
        }
    }
}
