package com.lanritor.video.dbentity;

import e9.d_2;
import e9.h_2;
import g9.b_2;
import g9.c_2;

public final class DbLiveProperties implements d_2<DbLive> {
    public static final Class<DbLive> entityClass = DbLive.class;
    public static final b_2<DbLive> cursorFactory = new DbLiveCursor.CursorFactory();
    public static final DbLiveIdGetter keyGetter = new DbLiveIdGetter();

    public static final class DbLiveIdGetter implements c_2<DbLive> {
        public long a(DbLive live) {
            return live.getId();
        }
    }

    public static final DbLiveProperties instance = new DbLiveProperties();
    public static final h_2<DbLive> idProperty = new h_2(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final h_2<DbLive> subTvboxUrlNameProperty = new h_2(instance, 1, 3, String.class, "subTvboxUrlName");
    public static final h_2<DbLive> subTvboxUrlProperty = new h_2(instance, 2, 4, String.class, "subTvboxUrl");
    public static final h_2<DbLive> subLiveUrlNameProperty = new h_2(instance, 3, 5, String.class, "subLiveUrlName");
    public static final h_2<DbLive> subLiveUrlProperty = new h_2(instance, 4, 6, String.class, "subLiveUrl");
    public static final h_2<DbLive> epgProperty = new h_2(instance, 5, 7, String.class, "epg");
    public static final h_2<DbLive> logoProperty = new h_2(instance, 6, 8, String.class, "logo");
    public static final h_2<DbLive> nameProperty = new h_2(instance, 7, 9, String.class, "name");
    public static final h_2<DbLive> playerTypeProperty = new h_2(instance, 8, 10, Integer.TYPE, "playerType");
    public static final h_2<DbLive> typeProperty = new h_2(instance, 9, 11, Integer.TYPE, "type");
    public static final h_2<DbLive> uaProperty = new h_2(instance, 10, 12, String.class, "ua");
    public static final h_2<DbLive> sortProperty = new h_2(instance, 11, 13, Integer.TYPE, "sort");
    public static final h_2<DbLive> enableProperty = new h_2(instance, 12, 14, Boolean.class, "enable");
    public static final h_2<DbLive> noteProperty = new h_2(instance, 13, 15, String.class, "note");
    public static final h_2<DbLive> updateTimeProperty = new h_2(instance, 14, 16, Long.TYPE, "updateTime");
    public static final h_2<DbLive> createTimeProperty = new h_2(instance, 15, 17, Long.TYPE, "createTime");
    public static final h_2<DbLive>[] allProperties = new h_2[]{idProperty, subTvboxUrlNameProperty, subTvboxUrlProperty, subLiveUrlNameProperty, subLiveUrlProperty, epgProperty, logoProperty, nameProperty, playerTypeProperty, typeProperty, uaProperty, sortProperty, enableProperty, noteProperty, updateTimeProperty, createTimeProperty};
    public static final h_2<DbLive> primaryKey = idProperty;

    @Override
    public Class<DbLive> m() {
        return entityClass;
    }

    @Override
    public String V() {
        return "DbLive";
    }

    @Override
    public b_2<DbLive> n() {
        return cursorFactory;
    }

    @Override
    public c_2<DbLive> E() {
        return keyGetter;
    }

    @Override
    public h_2<DbLive>[] h() {
        return allProperties;
    }
}
