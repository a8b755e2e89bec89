/*
 * Describes DbVideoSource to ObjectBox with thirty-two Property descriptors, an id getter and a
 * cursor factory, all held in static finals created once at class initialization. ObjectBox
 * fetches them through the EntityInfo methods and matches each descriptor by its position in
 * __ALL_PROPERTIES, while query code uses the same fields as typed property handles. The entity id
 * and names returned by the methods are constants.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbVideoSourceEntityInfo implements EntityInfo<DbVideoSource> {

  public static final Class<DbVideoSource> entityClass = DbVideoSource.class;

  public static final CursorFactory<DbVideoSource> cursorFactory = new DbVideoSourceCursor.VideoSourceCursorFactory();

  public static final DbVideoSourceIdGetter idGetter = new DbVideoSourceIdGetter();

  /**
   * Has to come before the Property declarations: they pass instance to their constructors in
   * textual order, so a later declaration would give them null.
   */
  public static final DbVideoSourceEntityInfo instance = new DbVideoSourceEntityInfo();

  /**
   * Ordinal 0 and model id 1, flagged by true as the id with database name "id".
   */
  public static final Property<DbVideoSource> __ID_PROPERTY
          = new Property<>(instance, 0, 1, long.class,
                  "id", true, "id");

  public static final Property<DbVideoSource> key
          = new Property<>(instance, 1, 2, String.class,
                  "key");

  public static final Property<DbVideoSource> name
          = new Property<>(instance, 2, 3, String.class,
                  "name");

  public static final Property<DbVideoSource> api
          = new Property<>(instance, 3, 4, String.class,
                  "api");

  public static final Property<DbVideoSource> apiSearch
          = new Property<>(instance, 4, 5, String.class,
                  "apiSearch");

  public static final Property<DbVideoSource> apiSearchParseType
          = new Property<>(instance, 5, 6, Integer.class,
                  "apiSearchParseType");

  public static final Property<DbVideoSource> apiSearchParseTemplate
          = new Property<>(instance, 6, 7, Integer.class,
                  "apiSearchParseTemplate");

  public static final Property<DbVideoSource> apiDetail
          = new Property<>(instance, 7, 8, String.class,
                  "apiDetail");

  public static final Property<DbVideoSource> apiDetailParseType
          = new Property<>(instance, 8, 9, Integer.class,
                  "apiDetailParseType");

  public static final Property<DbVideoSource> apiDetailParseTemplate
          = new Property<>(instance, 9, 10, Integer.class,
                  "apiDetailParseTemplate");

  public static final Property<DbVideoSource> apiDetailParsePlayUrlTemplate
          = new Property<>(instance, 10, 11, Integer.class,
                  "apiDetailParsePlayUrlTemplate");

  public static final Property<DbVideoSource> apiDetailJiexiUrl
          = new Property<>(instance, 11, 12, String.class,
                  "apiDetailJiexiUrl");

  public static final Property<DbVideoSource> group
          = new Property<>(instance, 12, 13, String.class,
                  "group");

  /**
   * sort breaks the run of matching numbers, with ordinal 13 and id 18, while isActive at ordinal
   * 14 has id 14 again; ids are fixed per property and are not renumbered to follow ordinals.
   */
  public static final Property<DbVideoSource> sort
          = new Property<>(instance, 13, 18, Integer.class,
                  "sort");

  public static final Property<DbVideoSource> isActive
          = new Property<>(instance, 14, 14, Boolean.class,
                  "isActive");

  public static final Property<DbVideoSource> enable
          = new Property<>(instance, 15, 15, Boolean.class,
                  "enable");

  /**
   * isFound, ordinal 16, carries id 20, and note after it returns to id 16, another sign that the
   * two numbers are independent.
   */
  public static final Property<DbVideoSource> isFound
          = new Property<>(instance, 16, 20, Boolean.class,
                  "isFound");

  public static final Property<DbVideoSource> note
          = new Property<>(instance, 17, 16, String.class,
                  "note");

  public static final Property<DbVideoSource> updateTime
          = new Property<>(instance, 18, 19, long.class,
                  "updateTime");

  public static final Property<DbVideoSource> createTime
          = new Property<>(instance, 19, 17, long.class,
                  "createTime");

  /**
   * apiType and searchable use primitive int, so unlike the boxed Integer properties they cannot
   * be null and read 0 when unset.
   */
  public static final Property<DbVideoSource> apiType
          = new Property<>(instance, 20, 21, int.class,
                  "apiType");

  public static final Property<DbVideoSource> searchable
          = new Property<>(instance, 21, 32, int.class,
                  "searchable");

  public static final Property<DbVideoSource> tvboxUrl
          = new Property<>(instance, 22, 22, String.class,
                  "tvboxUrl");

  public static final Property<DbVideoSource> tvboxRemoteSpiderUrl
          = new Property<>(instance, 23, 23, String.class,
                  "tvboxRemoteSpiderUrl");

  public static final Property<DbVideoSource> tvboxLocalSpiderPath
          = new Property<>(instance, 24, 24, String.class,
                  "tvboxLocalSpiderPath");

  public static final Property<DbVideoSource> tvboxExt
          = new Property<>(instance, 25, 25, String.class,
                  "tvboxExt");

  /**
   * tvboxSiteRemoteJar and tvboxSiteLocalJar take ids 30 and 31 at ordinals 26 and 27, ahead of
   * tvboxClickSelector at id 27.
   */
  public static final Property<DbVideoSource> tvboxSiteRemoteJar
          = new Property<>(instance, 26, 30, String.class,
                  "tvboxSiteRemoteJar");

  public static final Property<DbVideoSource> tvboxSiteLocalJar
          = new Property<>(instance, 27, 31, String.class,
                  "tvboxSiteLocalJar");

  public static final Property<DbVideoSource> tvboxClickSelector
          = new Property<>(instance, 28, 27, String.class,
                  "tvboxClickSelector");

  public static final Property<DbVideoSource> tvBoxPlayUrl
          = new Property<>(instance, 29, 28, String.class,
                  "tvBoxPlayUrl");

  public static final Property<DbVideoSource> tvBoxParseType
          = new Property<>(instance, 30, 29, Integer.class,
                  "tvBoxParseType");

  /**
   * quickSearch has ordinal 31, the highest, so a property appended after it would take ordinal 32
   * and go at the end of __ALL_PROPERTIES.
   */
  public static final Property<DbVideoSource> quickSearch
          = new Property<>(instance, 31, 33, Boolean.class,
                  "quickSearch");

  /**
   * Properties must be listed by ascending ordinal with no gaps, because each entry's array index
   * equals its ordinal; for example tvBoxParseType is at index 30.
   */
  @SuppressWarnings("unchecked")
  public static final Property<DbVideoSource>[] __ALL_PROPERTIES = new Property[]{
          __ID_PROPERTY,
          key,
          name,
          api,
          apiSearch,
          apiSearchParseType,
          apiSearchParseTemplate,
          apiDetail,
          apiDetailParseType,
          apiDetailParseTemplate,
          apiDetailParsePlayUrlTemplate,
          apiDetailJiexiUrl,
          group,
          sort,
          isActive,
          enable,
          isFound,
          note,
          updateTime,
          createTime,
          apiType,
          searchable,
          tvboxUrl,
          tvboxRemoteSpiderUrl,
          tvboxLocalSpiderPath,
          tvboxExt,
          tvboxSiteRemoteJar,
          tvboxSiteLocalJar,
          tvboxClickSelector,
          tvBoxPlayUrl,
          tvBoxParseType,
          quickSearch,
  };

  /**
   * Alias of __ID_PROPERTY, the same object under a shorter name for queries.
   */
  public static final Property<DbVideoSource> id = __ID_PROPERTY;

  @Override
  public IdGetter<DbVideoSource> getIdGetter() {
    return idGetter;
  }

  @Override
  public String getEntityName() {
    // Same literal as getDbName.
    return "DbVideoSource";
  }

  @Override
  public Property<DbVideoSource>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Class<DbVideoSource> getEntityClass() {
    return entityClass;
  }

  @Override
  public CursorFactory<DbVideoSource> getCursorFactory() {
    return cursorFactory;
  }

  public static final class DbVideoSourceIdGetter implements IdGetter<DbVideoSource> {

    @Override
    public long getId(DbVideoSource entity) {
      // Returns the entity's stored id; 0 marks an entity that has never been put.
      return entity.getId();
    }

  }

  @Override
  public String getDbName() {
    return "DbVideoSource";
  }

  @Override
  public int getEntityId() {
    // Fixed entity id, distinct from the 7, 9 and 10 used by the other EntityInfo classes;
    // ObjectBox looks the entity up in its model by this value.
    return 5;
  }

  @Override
  public Property<DbVideoSource> getIdProperty() {
    // The same object as the id field and the first entry of __ALL_PROPERTIES.
    return __ID_PROPERTY;
  }

}
