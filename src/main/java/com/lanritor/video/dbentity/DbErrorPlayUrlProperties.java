package com.lanritor.video.dbentity;

import e9.d_2;
import e9.h_2;
import g9.b_2;
import g9.c_2;

/**
 * 播放出错的地址表
 */
public final class DbErrorPlayUrlProperties implements d_2<DbErrorPlayUrl> {
    public static final Class<DbErrorPlayUrl> entityClass = DbErrorPlayUrl.class;
    public static final b_2<DbErrorPlayUrl> cursorFactory = new DbErrorPlayUrlCursor.CursorFactory();
    public static final DbErrorPlayUrlIdGetter keyGetter = new DbErrorPlayUrlIdGetter();

    public static final class DbErrorPlayUrlIdGetter implements c_2<DbErrorPlayUrl> {
        public long a(DbErrorPlayUrl errorPlayUrl) {
            return errorPlayUrl.getId();
        }
    }

    public static final DbErrorPlayUrlProperties instance = new DbErrorPlayUrlProperties();
    public static final h_2<DbErrorPlayUrl> idProperty = new h_2(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final h_2<DbErrorPlayUrl> urlProperty = new h_2(instance, 1, 2, String.class, "url");
    public static final h_2<DbErrorPlayUrl> parseKeyProperty = new h_2(instance, 2, 6, String.class, "parseKey");
    public static final h_2<DbErrorPlayUrl> noteProperty = new h_2(instance, 3, 3, String.class, "note");
    public static final h_2<DbErrorPlayUrl> updateTimeProperty = new h_2(instance, 4, 4, Long.TYPE, "updateTime");
    public static final h_2<DbErrorPlayUrl> createTimeProperty = new h_2(instance, 5, 5, Long.TYPE, "createTime");
    public static final h_2<DbErrorPlayUrl>[] allProperties = new h_2[]{idProperty, urlProperty, parseKeyProperty, noteProperty, updateTimeProperty, createTimeProperty};
    public static final h_2<DbErrorPlayUrl> primaryKey = idProperty;

    @Override
    public Class<DbErrorPlayUrl> m() {
        return entityClass;
    }

    @Override
    public String V() {
        return "DbErrorPlayUrl";
    }

    @Override
    public b_2<DbErrorPlayUrl> n() {
        return cursorFactory;
    }

    @Override
    public c_2<DbErrorPlayUrl> E() {
        return keyGetter;
    }

    @Override
    public h_2<DbErrorPlayUrl>[] h() {
        return allProperties;
    }
}
