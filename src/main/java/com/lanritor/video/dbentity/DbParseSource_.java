/*
 * Describes the DbParseSource entity to the ObjectBox runtime with 18 Property descriptors,
 * ordinals 0 to 17, collected into __ALL_PROPERTIES. The EntityInfo getters serve that array
 * together with the entity name, model id 9, the cursor factory and the id getter. Everything is a
 * static field initialized top to bottom, so __INSTANCE precedes the properties that take it, and
 * the array and __ID_PROPERTY follow the fields they reference.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbParseSource_ implements EntityInfo<DbParseSource> {

    public static final String __DB_NAME = "DbParseSource";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "DbParseSource";

    public static final Class<DbParseSource> __ENTITY_CLASS = DbParseSource.class;

    /**
     * The factory comes from ParseSourceCursorFactory, nested in DbParseSourceCursor;
     * getCursorFactory hands this one shared instance to every caller.
     */
    public static final CursorFactory<DbParseSource> __CURSOR_FACTORY = new DbParseSourceCursor.ParseSourceCursorFactory();

    @Internal
    static final DbParseSourceIdGetter __ID_GETTER = new DbParseSourceIdGetter();

    /**
     * Must be declared before the Property fields below; if it were moved after them, static
     * initialization order would pass null as their entity.
     */
    public static final DbParseSource_ __INSTANCE = new DbParseSource_();

    /**
     * The only property built with the isId flag set to true and a database name; __ID_PROPERTY
     * aliases it for getIdProperty.
     */
    public static final Property<DbParseSource> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");

    public static final Property<DbParseSource> key = new Property<>(__INSTANCE, 1, 2, String.class,
            "key");

    public static final Property<DbParseSource> name = new Property<>(__INSTANCE, 2, 3,
            String.class, "name");

    public static final Property<DbParseSource> api = new Property<>(__INSTANCE, 3, 4, String.class,
            "api");

    /**
     * Model ids do not follow ordinal order: playUa has ordinal 4 but id 16, and
     * apiDetailParseType, declared after playReferer, has ordinal 6 and id 5. The ordinal places
     * the property in the array, and the id is its model identifier.
     */
    public static final Property<DbParseSource> playUa = new Property<>(__INSTANCE, 4, 16,
            String.class, "playUa");

    public static final Property<DbParseSource> playReferer = new Property<>(__INSTANCE, 5, 17,
            String.class, "playReferer");

    /**
     * Integer.class and Boolean.class here are boxed types able to carry null, unlike the
     * primitive long.class used for id, updateTime and createTime.
     */
    public static final Property<DbParseSource> apiDetailParseType = new Property<>(__INSTANCE, 6, 5,
            Integer.class, "apiDetailParseType");

    public static final Property<DbParseSource> apiDetailParseTemplate = new Property<>(__INSTANCE, 7, 6,
            Integer.class, "apiDetailParseTemplate");

    public static final Property<DbParseSource> group = new Property<>(__INSTANCE, 8, 7,
            String.class, "group");

    public static final Property<DbParseSource> sort = new Property<>(__INSTANCE, 9, 8,
            Integer.class, "sort");

    public static final Property<DbParseSource> sniff = new Property<>(__INSTANCE, 10, 18,
            Boolean.class, "sniff");

    public static final Property<DbParseSource> builtIn = new Property<>(__INSTANCE, 11, 19,
            Boolean.class, "builtIn");

    public static final Property<DbParseSource> isActive = new Property<>(__INSTANCE, 12, 9,
            Boolean.class, "isActive");

    public static final Property<DbParseSource> enable = new Property<>(__INSTANCE, 13, 10,
            Boolean.class, "enable");

    public static final Property<DbParseSource> note = new Property<>(__INSTANCE, 14, 11,
            String.class, "note");

    public static final Property<DbParseSource> updateTime = new Property<>(__INSTANCE, 15, 12,
            long.class, "updateTime");

    public static final Property<DbParseSource> createTime = new Property<>(__INSTANCE, 16, 13,
            long.class, "createTime");

    public static final Property<DbParseSource> tvboxUrl = new Property<>(__INSTANCE, 17, 20,
            String.class, "tvboxUrl");

    /**
     * A raw Property[] is created because Java forbids generic array creation, hence the
     * suppressed unchecked warning. The listing order matches the ordinals, from 0 for id through
     * 17 for tvboxUrl.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbParseSource>[] __ALL_PROPERTIES = new Property[]{
            id,
            key,
            name,
            api,
            playUa,
            playReferer,
            apiDetailParseType,
            apiDetailParseTemplate,
            group,
            sort,
            sniff,
            builtIn,
            isActive,
            enable,
            note,
            updateTime,
            createTime,
            tvboxUrl
    };

    public static final Property<DbParseSource> __ID_PROPERTY = id;

    @Override
    public Property<DbParseSource>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbParseSource> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<DbParseSource> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DbParseSource> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DbParseSource> getEntityClass() {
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
    public static final class DbParseSourceIdGetter implements IdGetter<DbParseSource> {
        /**
         * Returns the entity's own id via getId; passing null raises NullPointerException.
         */
        @Override
        public long getId(DbParseSource object) {
            return object.getId();
        }
    }
}
