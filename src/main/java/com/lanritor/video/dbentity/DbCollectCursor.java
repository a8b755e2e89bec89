package com.lanritor.video.dbentity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox cursor for entity "DbCollect".
 */
public final class DbCollectCursor extends Cursor<DbCollect> {

    public static final DbCollectProperties.CollectIdGetter idGetter = DbCollectProperties.keyGetter;

    public static final int __ID_name = DbCollectProperties.nameProperty.c;
    public static final int __ID_sourceKey = DbCollectProperties.sourceKeyProperty.c;
    public static final int __ID_pic = DbCollectProperties.picProperty.c;
    public static final int __ID_type = DbCollectProperties.typeProperty.c;
    public static final int __ID_area = DbCollectProperties.areaProperty.c;
    public static final int __ID_status = DbCollectProperties.statusProperty.c;
    public static final int __ID_jsonStr = DbCollectProperties.jsonStrProperty.c;
    public static final int __ID_note = DbCollectProperties.noteProperty.c;
    public static final int __ID_createTime = DbCollectProperties.createTimeProperty.c;

    /** @internal */
    public static final class CursorFactory implements g9.b_2<DbCollect> {
        @Override
        public Cursor<DbCollect> a(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbCollectCursor(tx, cursor, boxStore);
        }
    }

    /** Returns the entity's ID. */
    @Override
    public long d(DbCollect entity) {
        return idGetter.a(entity);
    }

    public DbCollectCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbCollectProperties.instance, boxStore);

    }

    /**
     * Writes the entity's properties and stores the resulting ID back on the entity.
     */
    @Override
    @SuppressWarnings("UnusedReturnValue")
    public long l(DbCollect entity) {
        String name = entity.getName();
        int __id = name != null ? DbCollectCursor.__ID_name : 0;
        String sourceKey = entity.getSourceKey();
        int __id2 = sourceKey != null ? DbCollectCursor.__ID_sourceKey : 0;
        String pic = entity.getPic();
        int __id3 = pic != null ? DbCollectCursor.__ID_pic : 0;
        String type = entity.getType();
        int __id4 = type != null ? DbCollectCursor.__ID_type : 0;
        collect400000(this.b, 0, 1,
                __id, name, __id2, sourceKey, __id3, pic, __id4, type);
        String area = entity.getArea();
        int __id5 = area != null ? DbCollectCursor.__ID_area : 0;
        String status = entity.getStatus();
        int __id6 = status != null ? DbCollectCursor.__ID_status : 0;
        String jsonStr = entity.getJsonStr();
        int __id7 = jsonStr != null ? DbCollectCursor.__ID_jsonStr : 0;
        String note = entity.getNote();
        int __id8 = note != null ? DbCollectCursor.__ID_note : 0;
        collect400000(this.b, 0, 0,
                __id5, area, __id6, status, __id7, jsonStr, __id8, note);

        long id = collect004000(this.b, entity.getId(), 2,
                DbCollectCursor.__ID_createTime, entity.getCreateTime(), 0, 0, 0, 0,
                0, 0);
        entity.setId(id);
        return id;
    }

}
