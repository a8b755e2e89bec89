/*
 * Describes the stored DbErrorPlayUrl entity to ObjectBox. It gives the entity's names, its
 * numeric entity ID, its Java class, a cursor factory, an ID getter and one Property constant for
 * each persisted field. The static fields are built once when the class loads, from top to bottom,
 * and each EntityInfo method simply returns one of those constants. Query code names fields
 * through the Property constants, and the store reads and writes objects through the cursor
 * factory and the ID getter.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbErrorPlayUrl". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbErrorPlayUrl_ implements EntityInfo<DbErrorPlayUrl> {

    public static final String __ENTITY_NAME = "DbErrorPlayUrl";

    public static final String __DB_NAME = "DbErrorPlayUrl";

    public static final int __ENTITY_ID = 11;

    public static final Class<DbErrorPlayUrl> __ENTITY_CLASS = DbErrorPlayUrl.class;

    public static final CursorFactory<DbErrorPlayUrl> __CURSOR_FACTORY = new DbErrorPlayUrlCursor.CursorFactory();

    @Internal
    static final DbErrorPlayUrlIdGetter __ID_GETTER = new DbErrorPlayUrlIdGetter();

    /**
     * This instance is created before the Property constants because each of them receives it in
     * its constructor. If it were declared below them, static initialisation would pass null
     * instead.
     */
    public final static DbErrorPlayUrl_ __INSTANCE = new DbErrorPlayUrl_();

    /**
     * The arguments are the owning info, the ordinal (the position in __ALL_PROPERTIES), the
     * property ID, the Java type and the name. The trailing true marks id as the ID property, and
     * the last string is its database name.
     */
    public static final Property<DbErrorPlayUrl> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<DbErrorPlayUrl> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");

    /**
     * parseKey has ordinal 2 but property ID 6. Ordinals follow the array order, while property
     * IDs do not have to follow field order.
     */
    public static final Property<DbErrorPlayUrl> parseKey = new Property<>(__INSTANCE, 2, 6, String.class, "parseKey");

    public static final Property<DbErrorPlayUrl> note = new Property<>(__INSTANCE, 3, 3, String.class, "note");

    public static final Property<DbErrorPlayUrl> updateTime = new Property<>(__INSTANCE, 4, 4, long.class, "updateTime");

    public static final Property<DbErrorPlayUrl> createTime = new Property<>(__INSTANCE, 5, 5, long.class, "createTime");

    /**
     * This array must stay below the Property fields: declared earlier, it would be filled with
     * nulls, because static fields initialise top to bottom. Each element's index equals its
     * ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbErrorPlayUrl>[] __ALL_PROPERTIES = new Property[]{
        id,
        url,
        parseKey,
        note,
        updateTime,
        createTime
    };

    public static final Property<DbErrorPlayUrl> __ID_PROPERTY = id;

    @Override
    public Class<DbErrorPlayUrl> getEntityClass() {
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
    public Property<DbErrorPlayUrl>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbErrorPlayUrl> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbErrorPlayUrl> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbErrorPlayUrl> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    public static final class DbErrorPlayUrlIdGetter implements IdGetter<DbErrorPlayUrl> {
        /**
         * Reads the ID straight from the entity, so a null object throws NullPointerException.
         */
        @Override
        public long getId(DbErrorPlayUrl object) {
            return object.getId();
        }
    }
}
