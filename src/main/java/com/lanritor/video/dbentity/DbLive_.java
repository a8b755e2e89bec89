/*
 * Describes the DbLive entity to the ObjectBox runtime: static fields give its name, model entity
 * id and one Property per persisted field, and the EntityInfo getters return those same static
 * objects. All state is static and built once in textual order during class initialization, so the
 * singleton exists before the properties that refer to it, and the properties exist before the
 * array and id alias that collect them. DbLiveIdGetter reads an entity's id for the runtime.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbLive_ implements EntityInfo<DbLive> {

    public static final String __DB_NAME = "DbLive";

    public static final int __ENTITY_ID = 15;

    public static final String __ENTITY_NAME = "DbLive";

    public static final Class<DbLive> __ENTITY_CLASS = DbLive.class;

    public static final CursorFactory<DbLive> __CURSOR_FACTORY = new DbLiveCursor.CursorFactory();

    @Internal
    static final DbLiveIdGetter __ID_GETTER = new DbLiveIdGetter();

    /**
     * Must stay above the Property fields: Java runs static initializers top to bottom, so a
     * property declared before it would be built with a null entity reference.
     */
    public static final DbLive_ __INSTANCE = new DbLive_();

    /**
     * Each Property takes its ordinal and then its model property id; only this one also passes
     * true and a database name, marking it as the id property. Here ordinal 0 has id 1, but the
     * two differ below: subTvboxUrlName is ordinal 1 with id 3.
     */
    public static final Property<DbLive> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");

    public static final Property<DbLive> subTvboxUrlName = new Property<>(__INSTANCE, 1, 3,
            String.class, "subTvboxUrlName");

    public static final Property<DbLive> subTvboxUrl = new Property<>(__INSTANCE, 2, 4, String.class,
            "subTvboxUrl");

    public static final Property<DbLive> subLiveUrlName = new Property<>(__INSTANCE, 3, 5,
            String.class, "subLiveUrlName");

    public static final Property<DbLive> subLiveUrl = new Property<>(__INSTANCE, 4, 6, String.class,
            "subLiveUrl");

    public static final Property<DbLive> epg = new Property<>(__INSTANCE, 5, 7, String.class,
            "epg");

    public static final Property<DbLive> logo = new Property<>(__INSTANCE, 6, 8, String.class,
            "logo");

    public static final Property<DbLive> name = new Property<>(__INSTANCE, 7, 9, String.class,
            "name");

    public static final Property<DbLive> playerType = new Property<>(__INSTANCE, 8, 10, int.class,
            "playerType");

    public static final Property<DbLive> type = new Property<>(__INSTANCE, 9, 11, int.class,
            "type");

    public static final Property<DbLive> ua = new Property<>(__INSTANCE, 10, 12, String.class,
            "ua");

    public static final Property<DbLive> sort = new Property<>(__INSTANCE, 11, 13, int.class,
            "sort");

    /**
     * enable uses the boxed Boolean.class, which can carry null, while playerType, type and sort
     * use the primitive int.class.
     */
    public static final Property<DbLive> enable = new Property<>(__INSTANCE, 12, 14, Boolean.class,
            "enable");

    public static final Property<DbLive> note = new Property<>(__INSTANCE, 13, 15, String.class,
            "note");

    public static final Property<DbLive> updateTime = new Property<>(__INSTANCE, 14, 16, long.class,
            "updateTime");

    public static final Property<DbLive> createTime = new Property<>(__INSTANCE, 15, 17, long.class,
            "createTime");

    /**
     * Java cannot create a generic array, so a raw Property[] is built and the unchecked warning
     * is suppressed. Each entry sits at the index equal to its ordinal, and the array has to
     * follow the fields it lists or it would hold nulls.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbLive>[] __ALL_PROPERTIES = new Property[]{
            id,
            subTvboxUrlName,
            subTvboxUrl,
            subLiveUrlName,
            subLiveUrl,
            epg,
            logo,
            name,
            playerType,
            type,
            ua,
            sort,
            enable,
            note,
            updateTime,
            createTime
    };

    public static final Property<DbLive> __ID_PROPERTY = id;

    /**
     * Returns the shared static array itself, not a copy.
     */
    @Override
    public Property<DbLive>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbLive> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<DbLive> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DbLive> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DbLive> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    public static final class DbLiveIdGetter implements IdGetter<DbLive> {
        /**
         * Reads the id through the entity's own getter; a null object throws NullPointerException.
         */
        @Override
        public long getId(DbLive object) {
            return object.getId();
        }
    }
}
