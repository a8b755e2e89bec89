package com.lanritor.video.dbentity;

import e9.d_2;
import e9.h_2;
import g9.b_2;
import g9.c_2;

/**
 * 直播源表
 */
public final class DbLiveGroupProperties implements d_2<DbLiveGroup> {
    public static final Class<DbLiveGroup> entityClass = DbLiveGroup.class;
    public static final b_2<DbLiveGroup> cursorFactory = new DbLiveGroupCursor.CursorFactory();
    public static final DbLiveGroupIdGetter keyGetter = new DbLiveGroupIdGetter();

    public static final class DbLiveGroupIdGetter implements c_2<DbLiveGroup> {
        public long a(DbLiveGroup liveGroup) {
            return liveGroup.getId();
        }
    }

    public static final DbLiveGroupProperties instance = new DbLiveGroupProperties();
    public static final h_2<DbLiveGroup> idProperty = new h_2(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final h_2<DbLiveGroup> subUrlNameProperty = new h_2(instance, 1, 2, String.class, "subUrlName");
    public static final h_2<DbLiveGroup> subUrlProperty = new h_2(instance, 2, 3, String.class, "subUrl");
    public static final h_2<DbLiveGroup> nameProperty = new h_2(instance, 3, 4, String.class, "name");
    public static final h_2<DbLiveGroup> pwdProperty = new h_2(instance, 4, 5, String.class, "pwd");
    public static final h_2<DbLiveGroup> hideProperty = new h_2(instance, 5, 6, Boolean.TYPE, "hide");
    public static final h_2<DbLiveGroup> sortProperty = new h_2(instance, 6, 7, Integer.TYPE, "sort");
    public static final h_2<DbLiveGroup> enableProperty = new h_2(instance, 7, 8, Boolean.class, "enable");
    public static final h_2<DbLiveGroup> noteProperty = new h_2(instance, 8, 9, String.class, "note");
    public static final h_2<DbLiveGroup> updateTimeProperty = new h_2(instance, 9, 10, Long.TYPE, "updateTime");
    public static final h_2<DbLiveGroup> createTimeProperty = new h_2(instance, 10, 11, Long.TYPE, "createTime");
    public static final h_2<DbLiveGroup>[] allProperties = new h_2[]{idProperty, subUrlNameProperty, subUrlProperty, nameProperty, pwdProperty, hideProperty, sortProperty, enableProperty, noteProperty, updateTimeProperty, createTimeProperty};
    public static final h_2<DbLiveGroup> primaryKey = idProperty;

    @Override
    public Class<DbLiveGroup> m() {
        return entityClass;
    }

    @Override
    public String V() {
        return "DbLiveGroup";
    }

    @Override
    public b_2<DbLiveGroup> n() {
        return cursorFactory;
    }

    @Override
    public c_2<DbLiveGroup> E() {
        return keyGetter;
    }

    @Override
    public h_2<DbLiveGroup>[] h() {
        return allProperties;
    }
}
