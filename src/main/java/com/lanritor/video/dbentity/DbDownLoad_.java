/*
 * Registers the metadata of the DbDownLoad entity with ObjectBox: entity ID 3, fourteen Property
 * descriptors, the ID property, an ID getter and a cursor factory nested in DbDownLoadCursor. The
 * EntityInfo methods return these static fields or matching literals, so each literal must stay
 * equal to its constant.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbDownLoad".
 */
public final class DbDownLoad_ implements EntityInfo<DbDownLoad> {

    @Internal
    public static final class DownLoadIdGetter implements IdGetter<DbDownLoad> {
        @Override
        public long getId(DbDownLoad object) {
            return object.getId();
        }
    }

    public static final String __DB_NAME = "DbDownLoad";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "DbDownLoad";

    public static final Class<DbDownLoad> __ENTITY_CLASS = DbDownLoad.class;

    /**
     * The nested class is also named CursorFactory, so it is reached through DbDownLoadCursor,
     * while the field's type is the imported ObjectBox interface.
     */
    public static final CursorFactory<DbDownLoad> __CURSOR_FACTORY = new DbDownLoadCursor.CursorFactory();

    @Internal
    static final DownLoadIdGetter __ID_GETTER = new DownLoadIdGetter();

    /**
     * Placed before the Property fields because static initialization runs in source order and
     * each Property constructor takes this instance.
     */
    public final static DbDownLoad_ __INSTANCE = new DbDownLoad_();

    public final static Property<DbDownLoad> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * taskId has ordinal 1 but property ID 13, and linePosition has ordinal 7 but ID 14. taskId,
     * linePosition, partIndex and current use boxed Long or Integer types, so these fields can
     * hold null, unlike the primitive id and createTime.
     */
    public final static Property<DbDownLoad> taskId = new Property<>(__INSTANCE, 1, 13, Long.class, "taskId");

    public final static Property<DbDownLoad> name = new Property<>(__INSTANCE, 2, 2, String.class, "name");

    public final static Property<DbDownLoad> pic = new Property<>(__INSTANCE, 3, 3, String.class, "pic");

    public final static Property<DbDownLoad> type = new Property<>(__INSTANCE, 4, 4, String.class, "type");

    public final static Property<DbDownLoad> area = new Property<>(__INSTANCE, 5, 5, String.class, "area");

    public final static Property<DbDownLoad> status = new Property<>(__INSTANCE, 6, 6, String.class, "status");

    public final static Property<DbDownLoad> linePosition = new Property<>(__INSTANCE, 7, 14, Integer.class, "linePosition");

    public final static Property<DbDownLoad> partName = new Property<>(__INSTANCE, 8, 7, String.class, "partName");

    public final static Property<DbDownLoad> partIndex = new Property<>(__INSTANCE, 9, 8, Integer.class, "partIndex");

    public final static Property<DbDownLoad> current = new Property<>(__INSTANCE, 10, 9, Long.class, "current");

    public final static Property<DbDownLoad> jsonStr = new Property<>(__INSTANCE, 11, 10, String.class, "jsonStr");

    public final static Property<DbDownLoad> note = new Property<>(__INSTANCE, 12, 11, String.class, "note");

    public final static Property<DbDownLoad> createTime = new Property<>(__INSTANCE, 13, 12, long.class, "createTime");

    /**
     * Listed in ordinal order, 0 through 13.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DbDownLoad>[] __ALL_PROPERTIES = new Property[]{
            id,
            taskId,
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

    public final static Property<DbDownLoad> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "DbDownLoad";
    }

    /**
     * Returns 3, the same value as __ENTITY_ID.
     */
    @Override
    public int getEntityId() {
        return 3;
    }

    @Override
    public Class<DbDownLoad> getEntityClass() {
        return DbDownLoad.class;
    }

    @Override
    public String getDbName() {
        return "DbDownLoad";
    }

    @Override
    public Property<DbDownLoad>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbDownLoad> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbDownLoad> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns the single factory created when this class is loaded.
     */
    @Override
    public CursorFactory<DbDownLoad> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

}
