/*
 * Stores DbCollect entities through ObjectBox native put calls. The nested factory builds a cursor
 * for a transaction, and getId reads the key through the getter shared with DbCollectProperties.
 * put sends the eight string fields in two batches of four, then makes a final call that writes
 * createTime and returns the stored id. The __ID_ constants copy property ids from
 * DbCollectProperties when the class loads, so put does not look them up on each call. The three
 * native calls in put must run in this order, because the first opens the write and the last
 * completes it.
 */
package com.lanritor.video.dbentity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox cursor for entity "DbCollect".
 */
public final class DbCollectCursor extends Cursor<DbCollect> {

    /**
     * This is the same getter instance as DbCollectProperties.keyGetter, and getId delegates to
     * it.
     */
    public static final DbCollectProperties.CollectIdGetter idGetter = DbCollectProperties.keyGetter;

    public static final int __ID_name = DbCollectProperties.name.id;
    public static final int __ID_sourceKey = DbCollectProperties.sourceKey.id;
    public static final int __ID_pic = DbCollectProperties.pic.id;
    public static final int __ID_type = DbCollectProperties.type.id;
    public static final int __ID_area = DbCollectProperties.area.id;
    public static final int __ID_status = DbCollectProperties.status.id;
    public static final int __ID_jsonStr = DbCollectProperties.jsonStr.id;
    public static final int __ID_note = DbCollectProperties.note.id;
    public static final int __ID_createTime = DbCollectProperties.createTime.id;

    /** @internal */
    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<DbCollect> {
        @Override
        public Cursor<DbCollect> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbCollectCursor(tx, cursor, boxStore);
        }
    }

    /** Returns the entity's ID. */
    @Override
    public long getId(DbCollect entity) {
        return idGetter.getId(entity);
    }

    public DbCollectCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbCollectProperties.instance, boxStore);

    }

    /**
     * Writes the entity's properties and stores the resulting ID back on the entity.
     */
    @Override
    @SuppressWarnings("UnusedReturnValue")
    public long put(DbCollect entity) {
        String name = entity.getName();
        // A property id of 0 makes the native call skip that slot, so a null name is left unset
        // instead of being written. The same test guards every string below.
        int __id = name != null ? DbCollectCursor.__ID_name : 0;
        String sourceKey = entity.getSourceKey();
        int __id2 = sourceKey != null ? DbCollectCursor.__ID_sourceKey : 0;
        String pic = entity.getPic();
        int __id3 = pic != null ? DbCollectCursor.__ID_pic : 0;
        String type = entity.getType();
        int __id4 = type != null ? DbCollectCursor.__ID_type : 0;
        // Flag 1 starts a put made of several calls. The key stays 0 here because the entity id is
        // passed only on the completing call.
        collect400000(this.cursor, 0, 1,
                __id, name, __id2, sourceKey, __id3, pic, __id4, type);
        String area = entity.getArea();
        int __id5 = area != null ? DbCollectCursor.__ID_area : 0;
        String status = entity.getStatus();
        int __id6 = status != null ? DbCollectCursor.__ID_status : 0;
        String jsonStr = entity.getJsonStr();
        int __id7 = jsonStr != null ? DbCollectCursor.__ID_jsonStr : 0;
        String note = entity.getNote();
        int __id8 = note != null ? DbCollectCursor.__ID_note : 0;
        // Flag 0 continues the same put with the next four strings.
        collect400000(this.cursor, 0, 0,
                __id5, area, __id6, status, __id7, jsonStr, __id8, note);

        // Flag 2 completes the put. entity.getId() is the key, where 0 means a new object that
        // ObjectBox assigns an id to. Only createTime fills a long slot; the other three are
        // passed as id 0.
        long id = collect004000(this.cursor, entity.getId(), 2,
                DbCollectCursor.__ID_createTime, entity.getCreateTime(), 0, 0, 0, 0,
                0, 0);
        // Writing the returned id back onto the entity means a later put of the same object
        // updates that row instead of inserting a new one.
        entity.setId(id);
        return id;
    }

}
