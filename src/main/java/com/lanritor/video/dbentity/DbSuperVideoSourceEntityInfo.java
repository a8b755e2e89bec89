/*
 * Registers the DbSuperVideoSource entity with ObjectBox by publishing its class, cursor factory,
 * id getter and sixty Property descriptors through the EntityInfo methods. ObjectBox reads the
 * descriptor array to map each ordinal to a stored property, and application code uses the same
 * static fields to build typed queries. All state is static and final and is created once, in
 * declaration order, when the class is initialized, so every method just returns a constant.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbSuperVideoSourceEntityInfo implements EntityInfo<DbSuperVideoSource> {

  /**
   * Returned by getEntityClass so ObjectBox knows which Java type its cursors read and write.
   */
  public static final Class<DbSuperVideoSource> entityClass = DbSuperVideoSource.class;

  /**
   * Created once and returned by getCursorFactory on every call; ObjectBox asks it for the cursors
   * that read and write this entity.
   */
  public static final CursorFactory<DbSuperVideoSource> cursorFactory = new DbSuperVideoSourceCursor.SuperVideoSourceCursorFactory();

  /**
   * One stateless getter, shared by every call to getIdGetter.
   */
  public static final DbSuperVideoSourceIdGetter idGetter = new DbSuperVideoSourceIdGetter();

  /**
   * Must be initialized before the Property fields, which pass it to their constructors; static
   * initializers run top to bottom, so placing it later would leave every Property holding null.
   */
  public static final DbSuperVideoSourceEntityInfo instance = new DbSuperVideoSourceEntityInfo();

  /**
   * Ordinal 0 and model id 1; the extra true marks it as the id property, and "id" gives its
   * database name.
   */
  public static final Property<DbSuperVideoSource> __ID_PROPERTY
          = new Property<>(instance, 0, 1, long.class,
                  "id", true, "id");

  public static final Property<DbSuperVideoSource> key
          = new Property<>(instance, 1, 2, String.class,
                  "key");

  public static final Property<DbSuperVideoSource> name
          = new Property<>(instance, 2, 3, String.class,
                  "name");

  /**
   * Model ids are not in ordinal order: icon is ordinal 3 but id 58, so inserting or moving a
   * field must leave every existing id unchanged.
   */
  public static final Property<DbSuperVideoSource> icon
          = new Property<>(instance, 3, 58, String.class,
                  "icon");

  public static final Property<DbSuperVideoSource> author
          = new Property<>(instance, 4, 4, String.class,
                  "author");

  public static final Property<DbSuperVideoSource> baseUrl
          = new Property<>(instance, 5, 5, String.class,
                  "baseUrl");

  /**
   * The boxed Integer lets userAgentType be null, unlike the primitive long timestamps at the end
   * of the list.
   */
  public static final Property<DbSuperVideoSource> userAgentType
          = new Property<>(instance, 6, 59, Integer.class,
                  "userAgentType");

  public static final Property<DbSuperVideoSource> userAgent
          = new Property<>(instance, 7, 6, String.class,
                  "userAgent");

  /**
   * Boolean flags are boxed as well, so a stored value may be true, false or null.
   */
  public static final Property<DbSuperVideoSource> enabledExplore
          = new Property<>(instance, 8, 7, Boolean.class,
                  "enabledExplore");

  public static final Property<DbSuperVideoSource> exploreUrl
          = new Property<>(instance, 9, 8, String.class,
                  "exploreUrl");

  public static final Property<DbSuperVideoSource> exploreWebview
          = new Property<>(instance, 10, 9, Boolean.class,
                  "exploreWebview");

  public static final Property<DbSuperVideoSource> className
          = new Property<>(instance, 11, 10, String.class,
                  "className");

  public static final Property<DbSuperVideoSource> classUrl
          = new Property<>(instance, 12, 11, String.class,
                  "classUrl");

  public static final Property<DbSuperVideoSource> typeName
          = new Property<>(instance, 13, 12, String.class,
                  "typeName");

  public static final Property<DbSuperVideoSource> typeUrl
          = new Property<>(instance, 14, 13, String.class,
                  "typeUrl");

  public static final Property<DbSuperVideoSource> areaName
          = new Property<>(instance, 15, 14, String.class,
                  "areaName");

  public static final Property<DbSuperVideoSource> areaUrl
          = new Property<>(instance, 16, 15, String.class,
                  "areaUrl");

  public static final Property<DbSuperVideoSource> yearName
          = new Property<>(instance, 17, 16, String.class,
                  "yearName");

  public static final Property<DbSuperVideoSource> yearUrl
          = new Property<>(instance, 18, 17, String.class,
                  "yearUrl");

  public static final Property<DbSuperVideoSource> languageName
          = new Property<>(instance, 19, 18, String.class,
                  "languageName");

  public static final Property<DbSuperVideoSource> languageUrl
          = new Property<>(instance, 20, 19, String.class,
                  "languageUrl");

  public static final Property<DbSuperVideoSource> sortName
          = new Property<>(instance, 21, 20, String.class,
                  "sortName");

  public static final Property<DbSuperVideoSource> sortUrl
          = new Property<>(instance, 22, 21, String.class,
                  "sortUrl");

  public static final Property<DbSuperVideoSource> searchUrl
          = new Property<>(instance, 23, 22, String.class,
                  "searchUrl");

  public static final Property<DbSuperVideoSource> searchWebview
          = new Property<>(instance, 24, 23, Boolean.class,
                  "searchWebview");

  /**
   * Ordinals run without gaps from 0 to 59; adding a property in the middle means shifting every
   * later ordinal by one and updating __ALL_PROPERTIES to match, while ids such as 54 and 55 here
   * stay as they are.
   */
  public static final Property<DbSuperVideoSource> searchBeforeInjectJs
          = new Property<>(instance, 25, 54, String.class,
                  "searchBeforeInjectJs");

  public static final Property<DbSuperVideoSource> searchAfterInjectJs
          = new Property<>(instance, 26, 55, String.class,
                  "searchAfterInjectJs");

  public static final Property<DbSuperVideoSource> resultParentRule
          = new Property<>(instance, 27, 24, String.class,
                  "resultParentRule");

  public static final Property<DbSuperVideoSource> resultPicRule
          = new Property<>(instance, 28, 25, String.class,
                  "resultPicRule");

  public static final Property<DbSuperVideoSource> resultNameRule
          = new Property<>(instance, 29, 26, String.class,
                  "resultNameRule");

  /**
   * resultDirectorRule and resultActorRule take ids 50 and 51 although their ordinals are 30 and
   * 31, another case where position and id are independent.
   */
  public static final Property<DbSuperVideoSource> resultDirectorRule
          = new Property<>(instance, 30, 50, String.class,
                  "resultDirectorRule");

  public static final Property<DbSuperVideoSource> resultActorRule
          = new Property<>(instance, 31, 51, String.class,
                  "resultActorRule");

  public static final Property<DbSuperVideoSource> resultTypeRule
          = new Property<>(instance, 32, 27, String.class,
                  "resultTypeRule");

  public static final Property<DbSuperVideoSource> resultStatusRule
          = new Property<>(instance, 33, 28, String.class,
                  "resultStatusRule");

  public static final Property<DbSuperVideoSource> resultDesRule
          = new Property<>(instance, 34, 29, String.class,
                  "resultDesRule");

  public static final Property<DbSuperVideoSource> detailUrl
          = new Property<>(instance, 35, 30, String.class,
                  "detailUrl");

  public static final Property<DbSuperVideoSource> detailWebview
          = new Property<>(instance, 36, 31, Boolean.class,
                  "detailWebview");

  public static final Property<DbSuperVideoSource> detailBeforeInjectJs
          = new Property<>(instance, 37, 56, String.class,
                  "detailBeforeInjectJs");

  public static final Property<DbSuperVideoSource> detailAfterInjectJs
          = new Property<>(instance, 38, 57, String.class,
                  "detailAfterInjectJs");

  public static final Property<DbSuperVideoSource> detailPicRule
          = new Property<>(instance, 39, 32, String.class,
                  "detailPicRule");

  public static final Property<DbSuperVideoSource> detailNameRule
          = new Property<>(instance, 40, 33, String.class,
                  "detailNameRule");

  public static final Property<DbSuperVideoSource> detailTypeRule
          = new Property<>(instance, 41, 34, String.class,
                  "detailTypeRule");

  public static final Property<DbSuperVideoSource> detailStatusRule
          = new Property<>(instance, 42, 35, String.class,
                  "detailStatusRule");

  /**
   * detailDirectorRule (ordinal 43, id 37) and detailActorRule (ordinal 44, id 36) cross over:
   * ordinals follow field order while each id stays bound to its own property, so the two ids must
   * not be swapped to make them ascend.
   */
  public static final Property<DbSuperVideoSource> detailDirectorRule
          = new Property<>(instance, 43, 37, String.class,
                  "detailDirectorRule");

  public static final Property<DbSuperVideoSource> detailActorRule
          = new Property<>(instance, 44, 36, String.class,
                  "detailActorRule");

  public static final Property<DbSuperVideoSource> detailDesRule
          = new Property<>(instance, 45, 38, String.class,
                  "detailDesRule");

  public static final Property<DbSuperVideoSource> detailDoubanLinkRule
          = new Property<>(instance, 46, 52, String.class,
                  "detailDoubanLinkRule");

  public static final Property<DbSuperVideoSource> detailPlayLineRule
          = new Property<>(instance, 47, 39, String.class,
                  "detailPlayLineRule");

  /**
   * detailPlayLineNameRule and detailPlayNameRule carry ids 60 and 61, the highest ids in this
   * list.
   */
  public static final Property<DbSuperVideoSource> detailPlayLineNameRule
          = new Property<>(instance, 48, 60, String.class,
                  "detailPlayLineNameRule");

  public static final Property<DbSuperVideoSource> detailPlayNameRule
          = new Property<>(instance, 49, 61, String.class,
                  "detailPlayNameRule");

  public static final Property<DbSuperVideoSource> detailPlayUrlRule
          = new Property<>(instance, 50, 40, String.class,
                  "detailPlayUrlRule");

  public static final Property<DbSuperVideoSource> detailSmartSniffRule
          = new Property<>(instance, 51, 41, String.class,
                  "detailSmartSniffRule");

  /**
   * A Boolean switch, while detailSmartSniffRule just above is a String rule.
   */
  public static final Property<DbSuperVideoSource> detailSmartSniff
          = new Property<>(instance, 52, 42, Boolean.class,
                  "detailSmartSniff");

  public static final Property<DbSuperVideoSource> group
          = new Property<>(instance, 53, 43, String.class,
                  "group");

  public static final Property<DbSuperVideoSource> sort
          = new Property<>(instance, 54, 44, Integer.class,
                  "sort");

  public static final Property<DbSuperVideoSource> isActive
          = new Property<>(instance, 55, 45, Boolean.class,
                  "isActive");

  public static final Property<DbSuperVideoSource> enable
          = new Property<>(instance, 56, 46, Boolean.class,
                  "enable");

  public static final Property<DbSuperVideoSource> note
          = new Property<>(instance, 57, 47, String.class,
                  "note");

  /**
   * updateTime and createTime use primitive long, so they always hold a number and read 0 rather
   * than null when unset.
   */
  public static final Property<DbSuperVideoSource> updateTime
          = new Property<>(instance, 58, 48, long.class,
                  "updateTime");

  public static final Property<DbSuperVideoSource> createTime
          = new Property<>(instance, 59, 49, long.class,
                  "createTime");

  /**
   * Array order must equal ordinal order, since each entry's index is its ordinal; createTime,
   * ordinal 59, is the last of sixty entries. The unchecked cast is needed because Java cannot
   * create a generic array directly.
   */
  @SuppressWarnings("unchecked")
  public static final Property<DbSuperVideoSource>[] __ALL_PROPERTIES = new Property[]{
          __ID_PROPERTY,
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
          createTime,
  };

  /**
   * Second name for the __ID_PROPERTY object, for query code that refers to the id column as id.
   */
  public static final Property<DbSuperVideoSource> id = __ID_PROPERTY;

  @Override
  public IdGetter<DbSuperVideoSource> getIdGetter() {
    // Returns the shared stateless getter rather than a new one each time.
    return idGetter;
  }

  @Override
  public String getEntityName() {
    // Same literal as getDbName.
    return "DbSuperVideoSource";
  }

  @Override
  public Property<DbSuperVideoSource>[] getAllProperties() {
    // Returns the static array itself, so callers must not modify it; any change would alter the
    // descriptors ObjectBox sees for every later call.
    return __ALL_PROPERTIES;
  }

  @Override
  public Class<DbSuperVideoSource> getEntityClass() {
    return entityClass;
  }

  @Override
  public CursorFactory<DbSuperVideoSource> getCursorFactory() {
    // The same factory instance is returned on every call.
    return cursorFactory;
  }

  public static final class DbSuperVideoSourceIdGetter implements IdGetter<DbSuperVideoSource> {

    @Override
    public long getId(DbSuperVideoSource entity) {
      // Delegates to the entity's getter; ObjectBox treats 0 as an object that has no stored id
      // yet.
      return entity.getId();
    }

  }

  @Override
  public String getDbName() {
    return "DbSuperVideoSource";
  }

  @Override
  public int getEntityId() {
    // Fixed entity id, distinct from the 5, 9 and 10 of the other EntityInfo classes; ObjectBox
    // uses it to identify the entity in its model, so it must stay fixed.
    return 7;
  }

  @Override
  public Property<DbSuperVideoSource> getIdProperty() {
    // The same object as the static id field and the first entry of __ALL_PROPERTIES.
    return __ID_PROPERTY;
  }

}
