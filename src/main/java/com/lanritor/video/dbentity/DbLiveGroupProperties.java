/*
 * Gives ObjectBox the metadata for DbLiveGroup: the entity class and name, a cursor factory, an id
 * getter and eleven Property descriptors. Here the model property ids run in step with the
 * ordinals, each one being its ordinal plus one, so id is ordinal 0 with property id 1 and
 * createTime is ordinal 10 with property id 11.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 直播源表
 */
public final class DbLiveGroupProperties implements EntityInfo<DbLiveGroup> {
    public static final Class<DbLiveGroup> entityClass = DbLiveGroup.class;
    public static final CursorFactory<DbLiveGroup> cursorFactory = new DbLiveGroupCursor.CursorFactory();
    public static final DbLiveGroupIdGetter keyGetter = new DbLiveGroupIdGetter();

    /**
     * Lets ObjectBox get a DbLiveGroup's key from the entity's getId().
     */
    public static final class DbLiveGroupIdGetter implements IdGetter<DbLiveGroup> {
        public long getId(DbLiveGroup liveGroup) {
            return liveGroup.getId();
        }
    }

    /**
     * Built before the Property fields that take it as their owner, because static initializers
     * run top to bottom.
     */
    public static final DbLiveGroupProperties instance = new DbLiveGroupProperties();
    public static final Property<DbLiveGroup> id = new Property(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<DbLiveGroup> subUrlName = new Property(instance, 1, 2, String.class, "subUrlName");
    public static final Property<DbLiveGroup> subUrl = new Property(instance, 2, 3, String.class, "subUrl");
    public static final Property<DbLiveGroup> name = new Property(instance, 3, 4, String.class, "name");
    public static final Property<DbLiveGroup> pwd = new Property(instance, 4, 5, String.class, "pwd");
    /**
     * hide is primitive boolean (Boolean.TYPE), while enable below is the boxed Boolean.
     */
    public static final Property<DbLiveGroup> hide = new Property(instance, 5, 6, Boolean.TYPE, "hide");
    /**
     * sort is a primitive int, Integer.TYPE.
     */
    public static final Property<DbLiveGroup> sort = new Property(instance, 6, 7, Integer.TYPE, "sort");
    public static final Property<DbLiveGroup> enable = new Property(instance, 7, 8, Boolean.class, "enable");
    public static final Property<DbLiveGroup> note = new Property(instance, 8, 9, String.class, "note");
    public static final Property<DbLiveGroup> updateTime = new Property(instance, 9, 10, Long.TYPE, "updateTime");
    public static final Property<DbLiveGroup> createTime = new Property(instance, 10, 11, Long.TYPE, "createTime");
    /**
     * allProperties lists the eleven descriptors in ordinal order.
     */
    public static final Property<DbLiveGroup>[] allProperties = new Property[]{id, subUrlName, subUrl, name, pwd, hide, sort, enable, note, updateTime, createTime};
    public static final Property<DbLiveGroup> primaryKey = id;

    @Override
    public Class<DbLiveGroup> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "DbLiveGroup";
    }

    @Override
    public CursorFactory<DbLiveGroup> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<DbLiveGroup> getIdGetter() {
        return keyGetter;
    }

    @Override
    public Property<DbLiveGroup>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public String getDbName() {
        return "DbLiveGroup";
    }

    @Override
    public int getEntityId() {
        // Model entity id 12.
        return 12;
    }

    @Override
    public Property<DbLiveGroup> getIdProperty() {
        return primaryKey;
    }
}
