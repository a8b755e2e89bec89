/*
 * Describes DbLiveItem to ObjectBox through one shared instance holding its class, name, cursor
 * factory, id getter and seventeen Property descriptors. Ordinals follow the order of
 * allProperties, from 0 to 16, while property ids jump: the four sub* fields carry 16 to 19, and
 * the fields after them go back to 5 through 15.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 频道列表
 */
public final class DbLiveItemProperties implements EntityInfo<DbLiveItem> {
    public static final Class<DbLiveItem> entityClass = DbLiveItem.class;
    public static final CursorFactory<DbLiveItem> cursorFactory = new DbLiveItemCursor.CursorFactory();
    public static final DbLiveItemIdGetter keyGetter = new DbLiveItemIdGetter();

    /**
     * Reads a DbLiveItem's key through its getId().
     */
    public static final class DbLiveItemIdGetter implements IdGetter<DbLiveItem> {
        public long getId(DbLiveItem liveItem) {
            return liveItem.getId();
        }
    }

    /**
     * Placed before the Property fields, since their initializers pass it in and static fields
     * initialize in order.
     */
    public static final DbLiveItemProperties instance = new DbLiveItemProperties();
    public static final Property<DbLiveItem> id = new Property(instance, 0, 1, Long.TYPE, "id", true, "id");
    /**
     * groupId is a primitive long, so it is typed like the key rather than like the boxed fields.
     */
    public static final Property<DbLiveItem> groupId = new Property(instance, 1, 2, Long.TYPE, "groupId");
    /**
     * The four sub* fields at ordinals 2 to 5 carry property ids 16 to 19.
     */
    public static final Property<DbLiveItem> subTvboxUrlName = new Property(instance, 2, 16, String.class, "subTvboxUrlName");
    public static final Property<DbLiveItem> subTvboxUrl = new Property(instance, 3, 17, String.class, "subTvboxUrl");
    public static final Property<DbLiveItem> subLiveUrlName = new Property(instance, 4, 18, String.class, "subLiveUrlName");
    public static final Property<DbLiveItem> subLiveUrl = new Property(instance, 5, 19, String.class, "subLiveUrl");
    /**
     * From name onward, property id equals ordinal minus one: name is ordinal 6 with id 5, and
     * createTime is ordinal 16 with id 15.
     */
    public static final Property<DbLiveItem> name = new Property(instance, 6, 5, String.class, "name");
    public static final Property<DbLiveItem> logo = new Property(instance, 7, 6, String.class, "logo");
    public static final Property<DbLiveItem> epg = new Property(instance, 8, 7, String.class, "epg");
    public static final Property<DbLiveItem> pwd = new Property(instance, 9, 8, String.class, "pwd");
    public static final Property<DbLiveItem> hide = new Property(instance, 10, 9, Boolean.TYPE, "hide");
    public static final Property<DbLiveItem> sort = new Property(instance, 11, 10, Integer.TYPE, "sort");
    /**
     * isActive and enable are boxed Boolean, while hide above is primitive boolean.
     */
    public static final Property<DbLiveItem> isActive = new Property(instance, 12, 11, Boolean.class, "isActive");
    public static final Property<DbLiveItem> enable = new Property(instance, 13, 12, Boolean.class, "enable");
    public static final Property<DbLiveItem> note = new Property(instance, 14, 13, String.class, "note");
    public static final Property<DbLiveItem> updateTime = new Property(instance, 15, 14, Long.TYPE, "updateTime");
    public static final Property<DbLiveItem> createTime = new Property(instance, 16, 15, Long.TYPE, "createTime");
    /**
     * Seventeen descriptors in ordinal order, with createTime at index 16.
     */
    public static final Property<DbLiveItem>[] allProperties = new Property[]{id, groupId, subTvboxUrlName, subTvboxUrl, subLiveUrlName, subLiveUrl, name, logo, epg, pwd, hide, sort, isActive, enable, note, updateTime, createTime};
    public static final Property<DbLiveItem> primaryKey = id;

    @Override
    public Class<DbLiveItem> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "DbLiveItem";
    }

    @Override
    public CursorFactory<DbLiveItem> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<DbLiveItem> getIdGetter() {
        return keyGetter;
    }

    @Override
    public Property<DbLiveItem>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public String getDbName() {
        return "DbLiveItem";
    }

    @Override
    public int getEntityId() {
        // Model entity id 13.
        return 13;
    }

    @Override
    public Property<DbLiveItem> getIdProperty() {
        return primaryKey;
    }
}
