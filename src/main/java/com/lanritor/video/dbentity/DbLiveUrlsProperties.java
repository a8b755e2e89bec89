package com.lanritor.video.dbentity;

import e9.d_2;
import e9.h_2;
import g9.b_2;
import g9.c_2;

/**
 * 频道源
 */
public final class DbLiveUrlsProperties implements d_2<DbLiveUrls> {
    public static final Class<DbLiveUrls> entityClass = DbLiveUrls.class;
    public static final b_2<DbLiveUrls> cursorFactory = new DbLiveUrlsCursor.CursorFactory();
    public static final DbLiveUrlsIdGetter keyGetter = new DbLiveUrlsIdGetter();

    public static final class DbLiveUrlsIdGetter implements c_2<DbLiveUrls> {
        public long a(DbLiveUrls liveUrls) {
            return liveUrls.getId();
        }
    }

    public static final DbLiveUrlsProperties instance = new DbLiveUrlsProperties();
    public static final h_2<DbLiveUrls> idProperty = new h_2(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final h_2<DbLiveUrls> itemIdProperty = new h_2(instance, 1, 2, Long.TYPE, "itemId");
    public static final h_2<DbLiveUrls> subTvboxUrlNameProperty = new h_2(instance, 2, 17, String.class, "subTvboxUrlName");
    public static final h_2<DbLiveUrls> subTvboxUrlProperty = new h_2(instance, 3, 18, String.class, "subTvboxUrl");
    public static final h_2<DbLiveUrls> subLiveUrlNameProperty = new h_2(instance, 4, 19, String.class, "subLiveUrlName");
    public static final h_2<DbLiveUrls> subLiveUrlProperty = new h_2(instance, 5, 20, String.class, "subLiveUrl");
    public static final h_2<DbLiveUrls> nameProperty = new h_2(instance, 6, 5, String.class, "name");
    public static final h_2<DbLiveUrls> urlProperty = new h_2(instance, 7, 6, String.class, "url");
    public static final h_2<DbLiveUrls> videoTypeProperty = new h_2(instance, 8, 7, Integer.TYPE, "videoType");
    public static final h_2<DbLiveUrls> uaProperty = new h_2(instance, 9, 8, String.class, "ua");
    public static final h_2<DbLiveUrls> pwdProperty = new h_2(instance, 10, 9, String.class, "pwd");
    public static final h_2<DbLiveUrls> hideProperty = new h_2(instance, 11, 10, Boolean.TYPE, "hide");
    public static final h_2<DbLiveUrls> sortProperty = new h_2(instance, 12, 11, Integer.TYPE, "sort");
    public static final h_2<DbLiveUrls> isActiveProperty = new h_2(instance, 13, 12, Boolean.class, "isActive");
    public static final h_2<DbLiveUrls> enableProperty = new h_2(instance, 14, 13, Boolean.class, "enable");
    public static final h_2<DbLiveUrls> noteProperty = new h_2(instance, 15, 14, String.class, "note");
    public static final h_2<DbLiveUrls> updateTimeProperty = new h_2(instance, 16, 15, Long.TYPE, "updateTime");
    public static final h_2<DbLiveUrls> createTimeProperty = new h_2(instance, 17, 16, Long.TYPE, "createTime");
    public static final h_2<DbLiveUrls>[] allProperties = new h_2[]{idProperty, itemIdProperty, subTvboxUrlNameProperty, subTvboxUrlProperty, subLiveUrlNameProperty, subLiveUrlProperty, nameProperty, urlProperty, videoTypeProperty, uaProperty, pwdProperty, hideProperty, sortProperty, isActiveProperty, enableProperty, noteProperty, updateTimeProperty, createTimeProperty};
    public static final h_2<DbLiveUrls> primaryKey = idProperty;

    @Override
    public Class<DbLiveUrls> m() {
        return entityClass;
    }

    @Override
    public String V() {
        return "DbLiveUrls";
    }

    @Override
    public b_2<DbLiveUrls> n() {
        return cursorFactory;
    }

    @Override
    public c_2<DbLiveUrls> E() {
        return keyGetter;
    }

    @Override
    public h_2<DbLiveUrls>[] h() {
        return allProperties;
    }
}
