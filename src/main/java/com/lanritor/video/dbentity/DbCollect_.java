/*
 * Supplies ObjectBox with the metadata for DbCollect: entity ID 2, ten Property descriptors, the
 * ID property, an ID getter and a cursor factory from DbCollectCursor. Every EntityInfo method
 * returns one of the static fields or a literal equal to one, so each such pair must stay equal.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbCollect".
 */
public final class DbCollect_ implements EntityInfo<DbCollect> {

    /**
     * Reads the long id, which ObjectBox uses to tell new objects, whose id is 0, from stored
     * ones.
     */
    @Internal
    public static final class CollectIdGetter implements IdGetter<DbCollect> {
        @Override
        public long getId(DbCollect object) {
            return object.getId();
        }
    }

    public static final String __DB_NAME = "DbCollect";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "DbCollect";

    public static final Class<DbCollect> __ENTITY_CLASS = DbCollect.class;

    public static final CursorFactory<DbCollect> __CURSOR_FACTORY = new DbCollectCursor.CollectCursorFactory();

    @Internal
    static final CollectIdGetter __ID_GETTER = new CollectIdGetter();

    /**
     * Must stay above the Property fields, which receive this instance while static fields
     * initialize in source order.
     */
    public final static DbCollect_ __INSTANCE = new DbCollect_();

    public final static Property<DbCollect> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DbCollect> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * sourceKey sits at ordinal 2 with property ID 11, and no Property in this list uses ID 3;
     * ordinals and property IDs are set independently.
     */
    public final static Property<DbCollect> sourceKey = new Property<>(__INSTANCE, 2, 11, String.class, "sourceKey");

    public final static Property<DbCollect> pic = new Property<>(__INSTANCE, 3, 4, String.class, "pic");

    public final static Property<DbCollect> type = new Property<>(__INSTANCE, 4, 5, String.class, "type");

    public final static Property<DbCollect> area = new Property<>(__INSTANCE, 5, 6, String.class, "area");

    public final static Property<DbCollect> status = new Property<>(__INSTANCE, 6, 7, String.class, "status");

    public final static Property<DbCollect> jsonStr = new Property<>(__INSTANCE, 7, 8, String.class, "jsonStr");

    public final static Property<DbCollect> note = new Property<>(__INSTANCE, 8, 9, String.class, "note");

    public final static Property<DbCollect> createTime = new Property<>(__INSTANCE, 9, 10, long.class, "createTime");

    /**
     * Listed in ordinal order, 0 through 9.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DbCollect>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            sourceKey,
            pic,
            type,
            area,
            status,
            jsonStr,
            note,
            createTime
    };

    public final static Property<DbCollect> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "DbCollect";
    }

    /**
     * Returns the same value as __ENTITY_ID.
     */
    @Override
    public int getEntityId() {
        return 2;
    }

    @Override
    public Class<DbCollect> getEntityClass() {
        return DbCollect.class;
    }

    @Override
    public String getDbName() {
        return "DbCollect";
    }

    @Override
    public Property<DbCollect>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbCollect> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbCollect> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbCollect> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

}
