package com.lanritor.video.dbentity;

import e9.d_2;
import e9.h_2;
import g9.b_2;
import g9.c_2;

/**
 * 频道列表
 */
public final class DbLiveItemProperties implements d_2<DbLiveItem> {
    public static final Class<DbLiveItem> entityClass = DbLiveItem.class;
    public static final b_2<DbLiveItem> cursorFactory = new DbLiveItemCursor.CursorFactory();
    public static final DbLiveItemIdGetter keyGetter = new DbLiveItemIdGetter();

    public static final class DbLiveItemIdGetter implements c_2<DbLiveItem> {
        public long a(DbLiveItem liveItem) {
            return liveItem.getId();
        }
    }

    public static final DbLiveItemProperties instance = new DbLiveItemProperties();
    public static final h_2<DbLiveItem> idProperty = new h_2(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final h_2<DbLiveItem> groupIdProperty = new h_2(instance, 1, 2, Long.TYPE, "groupId");
    public static final h_2<DbLiveItem> subTvboxUrlNameProperty = new h_2(instance, 2, 16, String.class, "subTvboxUrlName");
    public static final h_2<DbLiveItem> subTvboxUrlProperty = new h_2(instance, 3, 17, String.class, "subTvboxUrl");
    public static final h_2<DbLiveItem> subLiveUrlNameProperty = new h_2(instance, 4, 18, String.class, "subLiveUrlName");
    public static final h_2<DbLiveItem> subLiveUrlProperty = new h_2(instance, 5, 19, String.class, "subLiveUrl");
    public static final h_2<DbLiveItem> nameProperty = new h_2(instance, 6, 5, String.class, "name");
    public static final h_2<DbLiveItem> logoProperty = new h_2(instance, 7, 6, String.class, "logo");
    public static final h_2<DbLiveItem> epgProperty = new h_2(instance, 8, 7, String.class, "epg");
    public static final h_2<DbLiveItem> pwdProperty = new h_2(instance, 9, 8, String.class, "pwd");
    public static final h_2<DbLiveItem> hideProperty = new h_2(instance, 10, 9, Boolean.TYPE, "hide");
    public static final h_2<DbLiveItem> sortProperty = new h_2(instance, 11, 10, Integer.TYPE, "sort");
    public static final h_2<DbLiveItem> isActiveProperty = new h_2(instance, 12, 11, Boolean.class, "isActive");
    public static final h_2<DbLiveItem> enableProperty = new h_2(instance, 13, 12, Boolean.class, "enable");
    public static final h_2<DbLiveItem> noteProperty = new h_2(instance, 14, 13, String.class, "note");
    public static final h_2<DbLiveItem> updateTimeProperty = new h_2(instance, 15, 14, Long.TYPE, "updateTime");
    public static final h_2<DbLiveItem> createTimeProperty = new h_2(instance, 16, 15, Long.TYPE, "createTime");
    public static final h_2<DbLiveItem>[] allProperties = new h_2[]{idProperty, groupIdProperty, subTvboxUrlNameProperty, subTvboxUrlProperty, subLiveUrlNameProperty, subLiveUrlProperty, nameProperty, logoProperty, epgProperty, pwdProperty, hideProperty, sortProperty, isActiveProperty, enableProperty, noteProperty, updateTimeProperty, createTimeProperty};
    public static final h_2<DbLiveItem> primaryKey = idProperty;

    @Override
    public Class<DbLiveItem> m() {
        return entityClass;
    }

    @Override
    public String V() {
        return "DbLiveItem";
    }

    @Override
    public b_2<DbLiveItem> n() {
        return cursorFactory;
    }

    @Override
    public c_2<DbLiveItem> E() {
        return keyGetter;
    }

    @Override
    public h_2<DbLiveItem>[] h() {
        return allProperties;
    }
}
