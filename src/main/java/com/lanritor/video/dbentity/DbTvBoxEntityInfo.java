/*
 * Supplies ObjectBox with the metadata for DbTvBox: its class, cursor factory, id getter and eight
 * Property descriptors, the first of which is the id. The static fields double as typed query
 * handles, and every method just returns one of these constants.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbTvBoxEntityInfo implements EntityInfo<DbTvBox> {

  public static final Class<DbTvBox> entityClass = DbTvBox.class;

  public static final CursorFactory<DbTvBox> cursorFactory = new DbTvBoxCursor.TvBoxCursorFactory();

  public static final DbTvBoxIdGetter idGetter = new DbTvBoxIdGetter();

  /**
   * Created before the Property fields because each one receives it in its constructor during
   * static initialization; a later declaration would pass null.
   */
  public static final DbTvBoxEntityInfo instance = new DbTvBoxEntityInfo();

  public static final Property<DbTvBox> __ID_PROPERTY
          = new Property<>(instance, 0, 1, long.class,
                  "id", true, "id");

  public static final Property<DbTvBox> url
          = new Property<>(instance, 1, 2, String.class,
                  "url");

  /**
   * remoteSpiderUrl and localSpiderPath sit at ordinals 2 and 3 but have ids 7 and 8, so ids do
   * not follow field order and must be kept when fields move.
   */
  public static final Property<DbTvBox> remoteSpiderUrl
          = new Property<>(instance, 2, 7, String.class,
                  "remoteSpiderUrl");

  public static final Property<DbTvBox> localSpiderPath
          = new Property<>(instance, 3, 8, String.class,
                  "localSpiderPath");

  public static final Property<DbTvBox> enable
          = new Property<>(instance, 4, 3, Boolean.class,
                  "enable");

  public static final Property<DbTvBox> note
          = new Property<>(instance, 5, 4, String.class,
                  "note");

  public static final Property<DbTvBox> updateTime
          = new Property<>(instance, 6, 5, long.class,
                  "updateTime");

  public static final Property<DbTvBox> createTime
          = new Property<>(instance, 7, 6, long.class,
                  "createTime");

  /**
   * Listed in ordinal order, 0 through 7, since each entry's index in this array equals its
   * ordinal.
   */
  @SuppressWarnings("unchecked")
  public static final Property<DbTvBox>[] __ALL_PROPERTIES = new Property[]{
          __ID_PROPERTY,
          url,
          remoteSpiderUrl,
          localSpiderPath,
          enable,
          note,
          updateTime,
          createTime,
  };

  public static final Property<DbTvBox> id = __ID_PROPERTY;

  @Override
  public IdGetter<DbTvBox> getIdGetter() {
    return idGetter;
  }

  @Override
  public String getEntityName() {
    return "DbTvBox";
  }

  @Override
  public Property<DbTvBox>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Class<DbTvBox> getEntityClass() {
    return entityClass;
  }

  @Override
  public CursorFactory<DbTvBox> getCursorFactory() {
    return cursorFactory;
  }

  public static final class DbTvBoxIdGetter implements IdGetter<DbTvBox> {

    @Override
    public long getId(DbTvBox entity) {
      // ObjectBox reads the id here; 0 marks an entity that has not been stored yet.
      return entity.getId();
    }

  }

  @Override
  public String getDbName() {
    return "DbTvBox";
  }

  @Override
  public int getEntityId() {
    // Fixed entity id, distinct from the 5, 7 and 9 of the other EntityInfo classes.
    return 10;
  }

  @Override
  public Property<DbTvBox> getIdProperty() {
    return __ID_PROPERTY;
  }

}
