package com.lanritor.video.dbentity;

import e9.d_2;
import e9.h_2;
import g9.b_2;
import g9.c_2;

/**
 * 收藏表
 */
public final class DbCollectProperties implements d_2<DbCollect> {
    public static final Class<DbCollect> entityClass = DbCollect.class;
    public static final b_2<DbCollect> cursorFactory = new DbCollectCursor.CursorFactory();
    public static final CollectIdGetter keyGetter = new CollectIdGetter();

    public static final class CollectIdGetter implements c_2<DbCollect> {
        public long a(DbCollect collect) {
            return collect.getId();
        }
    }

    public static final DbCollectProperties instance = new DbCollectProperties();
    public static final h_2<DbCollect> idProperty = new h_2(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final h_2<DbCollect> nameProperty = new h_2(instance, 1, 2, String.class, "name");
    public static final h_2<DbCollect> sourceKeyProperty = new h_2(instance, 2, 11, String.class, "sourceKey");
    public static final h_2<DbCollect> picProperty = new h_2(instance, 3, 4, String.class, "pic");
    public static final h_2<DbCollect> typeProperty = new h_2(instance, 4, 5, String.class, "type");
    public static final h_2<DbCollect> areaProperty = new h_2(instance, 5, 6, String.class, "area");
    public static final h_2<DbCollect> statusProperty = new h_2(instance, 6, 7, String.class, "status");
    public static final h_2<DbCollect> jsonStrProperty = new h_2(instance, 7, 8, String.class, "jsonStr");
    public static final h_2<DbCollect> noteProperty = new h_2(instance, 8, 9, String.class, "note");
    public static final h_2<DbCollect> createTimeProperty = new h_2(instance, 9, 10, Long.TYPE, "createTime");
    public static final h_2<DbCollect>[] allProperties = new h_2[]{idProperty, nameProperty, sourceKeyProperty, picProperty, typeProperty, areaProperty, statusProperty, jsonStrProperty, noteProperty, createTimeProperty};
    public static final h_2<DbCollect> primaryKey = idProperty;

    @Override
    public Class<DbCollect> m() {
        return entityClass;
    }

    @Override
    public String V() {
        return "DbCollect";
    }

    @Override
    public b_2<DbCollect> n() {
        return cursorFactory;
    }

    @Override
    public c_2<DbCollect> E() {
        return keyGetter;
    }

    @Override
    public h_2<DbCollect>[] h() {
        return allProperties;
    }
}
