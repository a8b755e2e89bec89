package com.lanritor.video.dbentity;

import e9.d_2;
import e9.h_2;
import g9.b_2;
import g9.c_2;

/**
 * 观看历史表
 */
public final class DbHistoryProperties implements d_2<DbHistory> {
    public static final Class<DbHistory> entityClass = DbHistory.class;
    public static final b_2<DbHistory> cursorFactory = new DbHistoryCursor.CursorFactory();
    public static final DbHistoryIdGetter keyGetter = new DbHistoryIdGetter();

    public static final class DbHistoryIdGetter implements c_2<DbHistory> {
        public long a(DbHistory history) {
            return history.getId();
        }
    }

    public static final DbHistoryProperties instance = new DbHistoryProperties();
    public static final h_2<DbHistory> idProperty = new h_2(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final h_2<DbHistory> nameProperty = new h_2(instance, 1, 2, String.class, "name");
    public static final h_2<DbHistory> picProperty = new h_2(instance, 2, 3, String.class, "pic");
    public static final h_2<DbHistory> typeProperty = new h_2(instance, 3, 10, String.class, "type");
    public static final h_2<DbHistory> areaProperty = new h_2(instance, 4, 11, String.class, "area");
    public static final h_2<DbHistory> statusProperty = new h_2(instance, 5, 12, String.class, "status");
    public static final h_2<DbHistory> linePositionProperty = new h_2(instance, 6, 13, Integer.class, "linePosition");
    public static final h_2<DbHistory> partNameProperty = new h_2(instance, 7, 4, String.class, "partName");
    public static final h_2<DbHistory> partIndexProperty = new h_2(instance, 8, 5, Integer.class, "partIndex");
    public static final h_2<DbHistory> currentProperty = new h_2(instance, 9, 6, Long.class, "current");
    public static final h_2<DbHistory> jsonStrProperty = new h_2(instance, 10, 7, String.class, "jsonStr");
    public static final h_2<DbHistory> noteProperty = new h_2(instance, 11, 8, String.class, "note");
    public static final h_2<DbHistory> createTimeProperty = new h_2(instance, 12, 9, Long.TYPE, "createTime");
    public static final h_2<DbHistory>[] allProperties = new h_2[]{idProperty, nameProperty, picProperty, typeProperty, areaProperty, statusProperty, linePositionProperty, partNameProperty, partIndexProperty, currentProperty, jsonStrProperty, noteProperty, createTimeProperty};
    public static final h_2<DbHistory> primaryKey = idProperty;

    @Override
    public Class<DbHistory> m() {
        return entityClass;
    }

    @Override
    public String V() {
        return "DbHistory";
    }

    @Override
    public b_2<DbHistory> n() {
        return cursorFactory;
    }

    @Override
    public c_2<DbHistory> E() {
        return keyGetter;
    }

    @Override
    public h_2<DbHistory>[] h() {
        return allProperties;
    }
}
