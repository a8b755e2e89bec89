/*
 * Gives ObjectBox the metadata for DbLive: the entity class and name, a cursor factory, an id
 * getter and sixteen Property descriptors, with id as the primary key. After the key, every
 * property id is its ordinal plus two, so id 2 is not used by any descriptor here.
 * getAllProperties returns the shared static array, in ordinal order.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * One shared instance serves every EntityInfo call, and its methods return only constants and
 * static fields.
 */
public final class DbLiveProperties implements EntityInfo<DbLive> {
    public static final Class<DbLive> entityClass = DbLive.class;
    public static final CursorFactory<DbLive> cursorFactory = new DbLiveCursor.CursorFactory();
    public static final DbLiveIdGetter keyGetter = new DbLiveIdGetter();

    /**
     * Obtains a DbLive's key from its getId().
     */
    public static final class DbLiveIdGetter implements IdGetter<DbLive> {
        public long getId(DbLive live) {
            return live.getId();
        }
    }

    /**
     * Needs to stay above the Property fields, because they are built with this instance as their
     * owner during static initialization.
     */
    public static final DbLiveProperties instance = new DbLiveProperties();
    public static final Property<DbLive> id = new Property(instance, 0, 1, Long.TYPE, "id", true, "id");
    /**
     * subTvboxUrlName is ordinal 1 with property id 3, which fixes the offset of two that holds
     * through createTime, ordinal 15 and id 17.
     */
    public static final Property<DbLive> subTvboxUrlName = new Property(instance, 1, 3, String.class, "subTvboxUrlName");
    public static final Property<DbLive> subTvboxUrl = new Property(instance, 2, 4, String.class, "subTvboxUrl");
    public static final Property<DbLive> subLiveUrlName = new Property(instance, 3, 5, String.class, "subLiveUrlName");
    public static final Property<DbLive> subLiveUrl = new Property(instance, 4, 6, String.class, "subLiveUrl");
    public static final Property<DbLive> epg = new Property(instance, 5, 7, String.class, "epg");
    public static final Property<DbLive> logo = new Property(instance, 6, 8, String.class, "logo");
    public static final Property<DbLive> name = new Property(instance, 7, 9, String.class, "name");
    /**
     * playerType and type are primitive ints (Integer.TYPE), like sort.
     */
    public static final Property<DbLive> playerType = new Property(instance, 8, 10, Integer.TYPE, "playerType");
    public static final Property<DbLive> type = new Property(instance, 9, 11, Integer.TYPE, "type");
    public static final Property<DbLive> ua = new Property(instance, 10, 12, String.class, "ua");
    public static final Property<DbLive> sort = new Property(instance, 11, 13, Integer.TYPE, "sort");
    /**
     * enable is the only boxed Boolean here.
     */
    public static final Property<DbLive> enable = new Property(instance, 12, 14, Boolean.class, "enable");
    public static final Property<DbLive> note = new Property(instance, 13, 15, String.class, "note");
    public static final Property<DbLive> updateTime = new Property(instance, 14, 16, Long.TYPE, "updateTime");
    public static final Property<DbLive> createTime = new Property(instance, 15, 17, Long.TYPE, "createTime");
    /**
     * Index in this array equals ordinal, so epg is index 5, with ordinal 5 and property id 7.
     */
    public static final Property<DbLive>[] allProperties = new Property[]{id, subTvboxUrlName, subTvboxUrl, subLiveUrlName, subLiveUrl, epg, logo, name, playerType, type, ua, sort, enable, note, updateTime, createTime};
    public static final Property<DbLive> primaryKey = id;

    @Override
    public Class<DbLive> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "DbLive";
    }

    @Override
    public CursorFactory<DbLive> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<DbLive> getIdGetter() {
        return keyGetter;
    }

    @Override
    public Property<DbLive>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public String getDbName() {
        return "DbLive";
    }

    @Override
    public int getEntityId() {
        // Model entity id 15.
        return 15;
    }

    @Override
    public Property<DbLive> getIdProperty() {
        return primaryKey;
    }
}
