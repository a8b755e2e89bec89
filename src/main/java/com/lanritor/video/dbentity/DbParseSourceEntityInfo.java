/*
 * Describes the DbParseSource entity to the ObjectBox runtime. A single shared instance exposes
 * the entity class, a cursor factory, an id getter and one Property descriptor per stored field.
 * The descriptors are listed in ordinal order in __ALL_PROPERTIES, which getAllProperties hands to
 * ObjectBox, and the same static fields serve as typed handles when building queries. Every field
 * is static and final and is set once, in declaration order, when the class is initialized.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbParseSourceEntityInfo implements EntityInfo<DbParseSource> {

  public static final Class<DbParseSource> entityClass = DbParseSource.class;

  public static final CursorFactory<DbParseSource> cursorFactory = new DbParseSourceCursor.ParseSourceCursorFactory();

  public static final DbParseSourceIdGetter idGetter = new DbParseSourceIdGetter();

  /**
   * Declared before any Property because static initializers run top to bottom and each Property
   * below receives this instance in its constructor; declaring it later would hand them null
   * instead.
   */
  public static final DbParseSourceEntityInfo instance = new DbParseSourceEntityInfo();

  /**
   * The first number is the ordinal, equal to the property's index in __ALL_PROPERTIES, and the
   * second is its id in the store's model; true flags it as the id property, with database name
   * "id", stored as a primitive long.
   */
  public static final Property<DbParseSource> __ID_PROPERTY
          = new Property<>(instance, 0, 1, long.class,
                  "id", true, "id");

  public static final Property<DbParseSource> key
          = new Property<>(instance, 1, 2, String.class,
                  "key");

  public static final Property<DbParseSource> name
          = new Property<>(instance, 2, 3, String.class,
                  "name");

  public static final Property<DbParseSource> api
          = new Property<>(instance, 3, 4, String.class,
                  "api");

  /**
   * Ordinal and model id need not agree: playUa sits at ordinal 4 but carries id 16, so moving or
   * inserting a field must leave each existing id as it is.
   */
  public static final Property<DbParseSource> playUa
          = new Property<>(instance, 4, 16, String.class,
                  "playUa");

  public static final Property<DbParseSource> playReferer
          = new Property<>(instance, 5, 17, String.class,
                  "playReferer");

  /**
   * Integer and Boolean are boxed types, so these properties can hold null, unlike the primitive
   * long used for the id and the two timestamps.
   */
  public static final Property<DbParseSource> apiDetailParseType
          = new Property<>(instance, 6, 5, Integer.class,
                  "apiDetailParseType");

  public static final Property<DbParseSource> apiDetailParseTemplate
          = new Property<>(instance, 7, 6, Integer.class,
                  "apiDetailParseTemplate");

  public static final Property<DbParseSource> group
          = new Property<>(instance, 8, 7, String.class,
                  "group");

  public static final Property<DbParseSource> sort
          = new Property<>(instance, 9, 8, Integer.class,
                  "sort");

  public static final Property<DbParseSource> sniff
          = new Property<>(instance, 10, 18, Boolean.class,
                  "sniff");

  public static final Property<DbParseSource> builtIn
          = new Property<>(instance, 11, 19, Boolean.class,
                  "builtIn");

  public static final Property<DbParseSource> isActive
          = new Property<>(instance, 12, 9, Boolean.class,
                  "isActive");

  public static final Property<DbParseSource> enable
          = new Property<>(instance, 13, 10, Boolean.class,
                  "enable");

  public static final Property<DbParseSource> note
          = new Property<>(instance, 14, 11, String.class,
                  "note");

  public static final Property<DbParseSource> updateTime
          = new Property<>(instance, 15, 12, long.class,
                  "updateTime");

  public static final Property<DbParseSource> createTime
          = new Property<>(instance, 16, 13, long.class,
                  "createTime");

  public static final Property<DbParseSource> tvboxUrl
          = new Property<>(instance, 17, 20, String.class,
                  "tvboxUrl");

  /**
   * Entries must follow ordinal order with no gaps, because each entry's index equals its ordinal;
   * for example tvboxUrl, ordinal 17, is the eighteenth and last entry. The unchecked cast is
   * needed because Java cannot create a generic array directly.
   */
  @SuppressWarnings("unchecked")
  public static final Property<DbParseSource>[] __ALL_PROPERTIES = new Property[]{
          __ID_PROPERTY,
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
          tvboxUrl,
  };

  /**
   * A second name for the same object as __ID_PROPERTY, so a query built with either one is
   * identical.
   */
  public static final Property<DbParseSource> id = __ID_PROPERTY;

  @Override
  public IdGetter<DbParseSource> getIdGetter() {
    return idGetter;
  }

  @Override
  public String getEntityName() {
    return "DbParseSource";
  }

  @Override
  public Property<DbParseSource>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Class<DbParseSource> getEntityClass() {
    return entityClass;
  }

  @Override
  public CursorFactory<DbParseSource> getCursorFactory() {
    return cursorFactory;
  }

  public static final class DbParseSourceIdGetter implements IdGetter<DbParseSource> {

    @Override
    public long getId(DbParseSource entity) {
      // Reads the id straight from the entity; ObjectBox treats an id of 0 as an object that has
      // not been put yet.
      return entity.getId();
    }

  }

  @Override
  public String getDbName() {
    // Returns the same literal as getEntityName.
    return "DbParseSource";
  }

  @Override
  public int getEntityId() {
    // Fixed entity id that ObjectBox uses to find this entity in its model; it differs from the 5,
    // 7 and 10 returned by the other EntityInfo classes.
    return 9;
  }

  @Override
  public Property<DbParseSource> getIdProperty() {
    return __ID_PROPERTY;
  }

}
