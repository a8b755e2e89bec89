/*
 * Describes the DbSuperVideoSource entity to the ObjectBox runtime: 60 Property descriptors,
 * ordinals 0 to 59, one per persisted field, plus the entity name, model id 7, a cursor factory
 * and an id getter, all exposed through the EntityInfo getters. Every value is a static field
 * built once in declaration order, which is why __INSTANCE sits above the properties that
 * reference it and __ALL_PROPERTIES and __ID_PROPERTY sit below them. Most properties are
 * String-typed, a few are Integer or Boolean, and only id, updateTime and createTime use the
 * primitive long.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Holds no instance state: each EntityInfo getter below returns a static field, so __INSTANCE is
 * the only object needed.
 */
public final class DbSuperVideoSource_ implements EntityInfo<DbSuperVideoSource> {

    /**
     * __DB_NAME and __ENTITY_NAME hold the same string; getDbName and getEntityName return them
     * separately.
     */
    public static final String __DB_NAME = "DbSuperVideoSource";

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "DbSuperVideoSource";

    public static final Class<DbSuperVideoSource> __ENTITY_CLASS = DbSuperVideoSource.class;

    /**
     * Built once at class initialization from the factory class nested in
     * DbSuperVideoSourceCursor, then shared by every getCursorFactory call.
     */
    public static final CursorFactory<DbSuperVideoSource> __CURSOR_FACTORY = new DbSuperVideoSourceCursor.SuperVideoSourceCursorFactory();

    @Internal
    static final DbSuperVideoSourceIdGetter __ID_GETTER = new DbSuperVideoSourceIdGetter();

    /**
     * Has to precede the Property fields: static initializers run in textual order, so a property
     * declared above it would receive null as its entity.
     */
    public static final DbSuperVideoSource_ __INSTANCE = new DbSuperVideoSource_();

    /**
     * The seven-argument form, with true and a database name, marks this as the id property. Every
     * other property uses the five-argument form: entity, ordinal, model id, type and name.
     */
    public static final Property<DbSuperVideoSource> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");

    public static final Property<DbSuperVideoSource> key = new Property<>(__INSTANCE, 1, 2, String.class,
            "key");

    public static final Property<DbSuperVideoSource> name = new Property<>(__INSTANCE, 2, 3,
            String.class, "name");

    /**
     * Ordinal and model id diverge here: icon is ordinal 3, its place in __ALL_PROPERTIES, but has
     * id 58, while author after it returns to id 4.
     */
    public static final Property<DbSuperVideoSource> icon = new Property<>(__INSTANCE, 3, 58,
            String.class, "icon");

    public static final Property<DbSuperVideoSource> author = new Property<>(__INSTANCE, 4, 4,
            String.class, "author");

    public static final Property<DbSuperVideoSource> baseUrl = new Property<>(__INSTANCE, 5, 5,
            String.class, "baseUrl");

    /**
     * userAgentType and sort are the two Integer.class properties; the boxed type allows null
     * where int.class would not.
     */
    public static final Property<DbSuperVideoSource> userAgentType = new Property<>(__INSTANCE, 6, 59,
            Integer.class, "userAgentType");

    public static final Property<DbSuperVideoSource> userAgent = new Property<>(__INSTANCE, 7, 6,
            String.class, "userAgent");

    /**
     * The Boolean.class properties are enabledExplore, exploreWebview, searchWebview,
     * detailWebview, detailSmartSniff, isActive and enable, all boxed, so a value may be null.
     */
    public static final Property<DbSuperVideoSource> enabledExplore = new Property<>(__INSTANCE, 8, 7,
            Boolean.class, "enabledExplore");

    public static final Property<DbSuperVideoSource> exploreUrl = new Property<>(__INSTANCE, 9, 8,
            String.class, "exploreUrl");

    public static final Property<DbSuperVideoSource> exploreWebview = new Property<>(__INSTANCE, 10, 9,
            Boolean.class, "exploreWebview");

    public static final Property<DbSuperVideoSource> className = new Property<>(__INSTANCE, 11, 10,
            String.class, "className");

    public static final Property<DbSuperVideoSource> classUrl = new Property<>(__INSTANCE, 12, 11,
            String.class, "classUrl");

    public static final Property<DbSuperVideoSource> typeName = new Property<>(__INSTANCE, 13, 12,
            String.class, "typeName");

    public static final Property<DbSuperVideoSource> typeUrl = new Property<>(__INSTANCE, 14, 13,
            String.class, "typeUrl");

    public static final Property<DbSuperVideoSource> areaName = new Property<>(__INSTANCE, 15, 14,
            String.class, "areaName");

    public static final Property<DbSuperVideoSource> areaUrl = new Property<>(__INSTANCE, 16, 15,
            String.class, "areaUrl");

    public static final Property<DbSuperVideoSource> yearName = new Property<>(__INSTANCE, 17, 16,
            String.class, "yearName");

    public static final Property<DbSuperVideoSource> yearUrl = new Property<>(__INSTANCE, 18, 17,
            String.class, "yearUrl");

    public static final Property<DbSuperVideoSource> languageName = new Property<>(__INSTANCE, 19, 18,
            String.class, "languageName");

    public static final Property<DbSuperVideoSource> languageUrl = new Property<>(__INSTANCE, 20, 19,
            String.class, "languageUrl");

    public static final Property<DbSuperVideoSource> sortName = new Property<>(__INSTANCE, 21, 20,
            String.class, "sortName");

    public static final Property<DbSuperVideoSource> sortUrl = new Property<>(__INSTANCE, 22, 21,
            String.class, "sortUrl");

    public static final Property<DbSuperVideoSource> searchUrl = new Property<>(__INSTANCE, 23, 22,
            String.class, "searchUrl");

    public static final Property<DbSuperVideoSource> searchWebview = new Property<>(__INSTANCE, 24, 23,
            Boolean.class, "searchWebview");

    /**
     * searchBeforeInjectJs and searchAfterInjectJs carry ids 54 and 55, though they sit at
     * ordinals 25 and 26, between searchWebview (id 23) and resultParentRule (id 24).
     */
    public static final Property<DbSuperVideoSource> searchBeforeInjectJs = new Property<>(__INSTANCE, 25, 54,
            String.class, "searchBeforeInjectJs");

    public static final Property<DbSuperVideoSource> searchAfterInjectJs = new Property<>(__INSTANCE, 26, 55,
            String.class, "searchAfterInjectJs");

    public static final Property<DbSuperVideoSource> resultParentRule = new Property<>(__INSTANCE, 27, 24,
            String.class, "resultParentRule");

    public static final Property<DbSuperVideoSource> resultPicRule = new Property<>(__INSTANCE, 28, 25,
            String.class, "resultPicRule");

    public static final Property<DbSuperVideoSource> resultNameRule = new Property<>(__INSTANCE, 29, 26,
            String.class, "resultNameRule");

    /**
     * resultDirectorRule and resultActorRule likewise take ids 50 and 51 at ordinals 30 and 31.
     */
    public static final Property<DbSuperVideoSource> resultDirectorRule = new Property<>(__INSTANCE, 30, 50,
            String.class, "resultDirectorRule");

    public static final Property<DbSuperVideoSource> resultActorRule = new Property<>(__INSTANCE, 31, 51,
            String.class, "resultActorRule");

    public static final Property<DbSuperVideoSource> resultTypeRule = new Property<>(__INSTANCE, 32, 27,
            String.class, "resultTypeRule");

    public static final Property<DbSuperVideoSource> resultStatusRule = new Property<>(__INSTANCE, 33, 28,
            String.class, "resultStatusRule");

    public static final Property<DbSuperVideoSource> resultDesRule = new Property<>(__INSTANCE, 34, 29,
            String.class, "resultDesRule");

    public static final Property<DbSuperVideoSource> detailUrl = new Property<>(__INSTANCE, 35, 30,
            String.class, "detailUrl");

    public static final Property<DbSuperVideoSource> detailWebview = new Property<>(__INSTANCE, 36, 31,
            Boolean.class, "detailWebview");

    public static final Property<DbSuperVideoSource> detailBeforeInjectJs = new Property<>(__INSTANCE, 37, 56,
            String.class, "detailBeforeInjectJs");

    public static final Property<DbSuperVideoSource> detailAfterInjectJs = new Property<>(__INSTANCE, 38, 57,
            String.class, "detailAfterInjectJs");

    public static final Property<DbSuperVideoSource> detailPicRule = new Property<>(__INSTANCE, 39, 32,
            String.class, "detailPicRule");

    public static final Property<DbSuperVideoSource> detailNameRule = new Property<>(__INSTANCE, 40, 33,
            String.class, "detailNameRule");

    public static final Property<DbSuperVideoSource> detailTypeRule = new Property<>(__INSTANCE, 41, 34,
            String.class, "detailTypeRule");

    public static final Property<DbSuperVideoSource> detailStatusRule = new Property<>(__INSTANCE, 42, 35,
            String.class, "detailStatusRule");

    /**
     * Here the ids run against the ordinals: detailDirectorRule is ordinal 43 with id 37, and
     * detailActorRule is ordinal 44 with id 36.
     */
    public static final Property<DbSuperVideoSource> detailDirectorRule = new Property<>(__INSTANCE, 43, 37,
            String.class, "detailDirectorRule");

    public static final Property<DbSuperVideoSource> detailActorRule = new Property<>(__INSTANCE, 44, 36,
            String.class, "detailActorRule");

    public static final Property<DbSuperVideoSource> detailDesRule = new Property<>(__INSTANCE, 45, 38,
            String.class, "detailDesRule");

    public static final Property<DbSuperVideoSource> detailDoubanLinkRule = new Property<>(__INSTANCE, 46, 52,
            String.class, "detailDoubanLinkRule");

    public static final Property<DbSuperVideoSource> detailPlayLineRule = new Property<>(__INSTANCE, 47, 39,
            String.class, "detailPlayLineRule");

    /**
     * detailPlayLineNameRule and detailPlayNameRule hold the highest ids, 60 and 61, yet sit at
     * ordinals 48 and 49, ahead of detailPlayUrlRule with id 40.
     */
    public static final Property<DbSuperVideoSource> detailPlayLineNameRule = new Property<>(__INSTANCE, 48, 60,
            String.class, "detailPlayLineNameRule");

    public static final Property<DbSuperVideoSource> detailPlayNameRule = new Property<>(__INSTANCE, 49, 61,
            String.class, "detailPlayNameRule");

    public static final Property<DbSuperVideoSource> detailPlayUrlRule = new Property<>(__INSTANCE, 50, 40,
            String.class, "detailPlayUrlRule");

    public static final Property<DbSuperVideoSource> detailSmartSniffRule = new Property<>(__INSTANCE, 51, 41,
            String.class, "detailSmartSniffRule");

    public static final Property<DbSuperVideoSource> detailSmartSniff = new Property<>(__INSTANCE, 52, 42,
            Boolean.class, "detailSmartSniff");

    /**
     * group and sort take ids 43 and 44 at ordinals 53 and 54; from here on, each id stays ten
     * below its ordinal, ending with createTime at 49.
     */
    public static final Property<DbSuperVideoSource> group = new Property<>(__INSTANCE, 53, 43,
            String.class, "group");

    public static final Property<DbSuperVideoSource> sort = new Property<>(__INSTANCE, 54, 44,
            Integer.class, "sort");

    public static final Property<DbSuperVideoSource> isActive = new Property<>(__INSTANCE, 55, 45,
            Boolean.class, "isActive");

    public static final Property<DbSuperVideoSource> enable = new Property<>(__INSTANCE, 56, 46,
            Boolean.class, "enable");

    public static final Property<DbSuperVideoSource> note = new Property<>(__INSTANCE, 57, 47,
            String.class, "note");

    /**
     * updateTime and createTime use the primitive long.class, as id does, so they cannot hold
     * null.
     */
    public static final Property<DbSuperVideoSource> updateTime = new Property<>(__INSTANCE, 58, 48,
            long.class, "updateTime");

    public static final Property<DbSuperVideoSource> createTime = new Property<>(__INSTANCE, 59, 49,
            long.class, "createTime");

    /**
     * A raw Property[] is used because Java cannot create a generic array, hence the unchecked
     * suppression. The list must keep ordinal order, with index n holding the property of ordinal
     * n (createTime at 59), and must come after the fields, since if declared earlier it would
     * hold nulls.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbSuperVideoSource>[] __ALL_PROPERTIES = new Property[]{
            id,
            key,
            name,
            icon,
            author,
            baseUrl,
            userAgentType,
            userAgent,
            enabledExplore,
            exploreUrl,
            exploreWebview,
            className,
            classUrl,
            typeName,
            typeUrl,
            areaName,
            areaUrl,
            yearName,
            yearUrl,
            languageName,
            languageUrl,
            sortName,
            sortUrl,
            searchUrl,
            searchWebview,
            searchBeforeInjectJs,
            searchAfterInjectJs,
            resultParentRule,
            resultPicRule,
            resultNameRule,
            resultDirectorRule,
            resultActorRule,
            resultTypeRule,
            resultStatusRule,
            resultDesRule,
            detailUrl,
            detailWebview,
            detailBeforeInjectJs,
            detailAfterInjectJs,
            detailPicRule,
            detailNameRule,
            detailTypeRule,
            detailStatusRule,
            detailDirectorRule,
            detailActorRule,
            detailDesRule,
            detailDoubanLinkRule,
            detailPlayLineRule,
            detailPlayLineNameRule,
            detailPlayNameRule,
            detailPlayUrlRule,
            detailSmartSniffRule,
            detailSmartSniff,
            group,
            sort,
            isActive,
            enable,
            note,
            updateTime,
            createTime
    };

    /**
     * Aliases id, so getIdProperty returns the same object found at index 0 of __ALL_PROPERTIES.
     */
    public static final Property<DbSuperVideoSource> __ID_PROPERTY = id;

    /**
     * Hands out the static array itself rather than a copy.
     */
    @Override
    public Property<DbSuperVideoSource>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbSuperVideoSource> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Returns the one shared factory instead of creating a new one per call.
     */
    @Override
    public CursorFactory<DbSuperVideoSource> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DbSuperVideoSource> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DbSuperVideoSource> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Returns 7, the entity's model id, which is separate from the property ids; those reuse small
     * numbers such as 7 for enabledExplore.
     */
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Stateless, so the single __ID_GETTER instance serves every call to getIdGetter.
     */
    @Internal
    public static final class DbSuperVideoSourceIdGetter implements IdGetter<DbSuperVideoSource> {
        /**
         * Returns object.getId() directly; a null argument throws NullPointerException before any
         * value is read.
         */
        @Override
        public long getId(DbSuperVideoSource object) {
            return object.getId();
        }
    }
}
