package com.lanritor.video.dbentity;

import e9.d_2;
import e9.h_2;
import g9.b_2;
import g9.c_2;

/**
 * 下载表
 */
public final class DbDownLoadProperties implements d_2<DbDownLoad> {
    public static final Class<DbDownLoad> entityClass = DbDownLoad.class;
    public static final b_2<DbDownLoad> cursorFactory = new DbDownLoadCursor.CursorFactory();
    public static final DbDownLoadIdGetter keyGetter = new DbDownLoadIdGetter();

    public static final class DbDownLoadIdGetter implements c_2<DbDownLoad> {
        public long a(DbDownLoad downLoad) {
            return downLoad.getId();
        }
    }

    public static final DbDownLoadProperties instance = new DbDownLoadProperties();
    public static final h_2<DbDownLoad> idProperty = new h_2(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final h_2<DbDownLoad> taskIdProperty = new h_2(instance, 1, 13, Long.class, "taskId");
    public static final h_2<DbDownLoad> nameProperty = new h_2(instance, 2, 2, String.class, "name");
    public static final h_2<DbDownLoad> picProperty = new h_2(instance, 3, 3, String.class, "pic");
    public static final h_2<DbDownLoad> typeProperty = new h_2(instance, 4, 4, String.class, "type");
    public static final h_2<DbDownLoad> areaProperty = new h_2(instance, 5, 5, String.class, "area");
    public static final h_2<DbDownLoad> statusProperty = new h_2(instance, 6, 6, String.class, "status");
    public static final h_2<DbDownLoad> linePositionProperty = new h_2(instance, 7, 14, Integer.class, "linePosition");
    public static final h_2<DbDownLoad> partNameProperty = new h_2(instance, 8, 7, String.class, "partName");
    public static final h_2<DbDownLoad> partIndexProperty = new h_2(instance, 9, 8, Integer.class, "partIndex");
    public static final h_2<DbDownLoad> currentProperty = new h_2(instance, 10, 9, Long.class, "current");
    public static final h_2<DbDownLoad> jsonStrProperty = new h_2(instance, 11, 10, String.class, "jsonStr");
    public static final h_2<DbDownLoad> noteProperty = new h_2(instance, 12, 11, String.class, "note");
    public static final h_2<DbDownLoad> createTimeProperty = new h_2(instance, 13, 12, Long.TYPE, "createTime");
    public static final h_2<DbDownLoad>[] allProperties = new h_2[]{idProperty, taskIdProperty, nameProperty, picProperty, typeProperty, areaProperty, statusProperty, linePositionProperty, partNameProperty, partIndexProperty, currentProperty, jsonStrProperty, noteProperty, createTimeProperty};
    public static final h_2<DbDownLoad> primaryKey = idProperty;

    @Override
    public Class<DbDownLoad> m() {
        return entityClass;
    }

    @Override
    public String V() {
        return "DbDownLoad";
    }

    @Override
    public b_2<DbDownLoad> n() {
        return cursorFactory;
    }

    @Override
    public c_2<DbDownLoad> E() {
        return keyGetter;
    }

    @Override
    public h_2<DbDownLoad>[] h() {
        return allProperties;
    }
}
