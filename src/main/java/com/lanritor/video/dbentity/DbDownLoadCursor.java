/*
 * Stores DbDownLoad entities through ObjectBox native put calls. put sends eight nullable strings
 * in two batches of four, then makes one completing call for the numeric fields, and that call
 * returns the id. getId delegates to the key getter shared with DbDownLoadProperties, and the
 * factory creates one cursor per transaction. Each nullable field is written only when it is
 * present, by passing its property id or 0. Nothing else is shared between calls except the static
 * property ids.
 */
package com.lanritor.video.dbentity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox cursor for entity "DbDownLoad".
 */
public final class DbDownLoadCursor extends Cursor<DbDownLoad> {

    /**
     * This is the same instance as DbDownLoadProperties.keyGetter, and getId reads the key through
     * it.
     */
    public static final DbDownLoadProperties.DbDownLoadIdGetter idGetter = DbDownLoadProperties.keyGetter;

    public static final int __ID_taskId = DbDownLoadProperties.taskId.id;
    public static final int __ID_name = DbDownLoadProperties.name.id;
    public static final int __ID_pic = DbDownLoadProperties.pic.id;
    public static final int __ID_type = DbDownLoadProperties.type.id;
    public static final int __ID_area = DbDownLoadProperties.area.id;
    public static final int __ID_status = DbDownLoadProperties.status.id;
    public static final int __ID_linePosition = DbDownLoadProperties.linePosition.id;
    public static final int __ID_partName = DbDownLoadProperties.partName.id;
    public static final int __ID_partIndex = DbDownLoadProperties.partIndex.id;
    public static final int __ID_current = DbDownLoadProperties.current.id;
    public static final int __ID_jsonStr = DbDownLoadProperties.jsonStr.id;
    public static final int __ID_note = DbDownLoadProperties.note.id;
    public static final int __ID_createTime = DbDownLoadProperties.createTime.id;

    /** @internal */
    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<DbDownLoad> {
        @Override
        public Cursor<DbDownLoad> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbDownLoadCursor(tx, cursor, boxStore);
        }
    }

    /** Returns the entity's ID. */
    @Override
    public long getId(DbDownLoad entity) {
        return idGetter.getId(entity);
    }

    public DbDownLoadCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbDownLoadProperties.instance, boxStore);

    }

    /**
     * Writes the entity's properties and stores the resulting ID back on the entity.
     */
    @Override
    @SuppressWarnings("UnusedReturnValue")
    public long put(DbDownLoad entity) {
        String name = entity.getName();
        // The id is 0 when name is null, so the native layer leaves the property unset. Every
        // string field in put follows this pattern.
        int __id = name != null ? DbDownLoadCursor.__ID_name : 0;
        String pic = entity.getPic();
        int __id2 = pic != null ? DbDownLoadCursor.__ID_pic : 0;
        String type = entity.getType();
        int __id3 = type != null ? DbDownLoadCursor.__ID_type : 0;
        String area = entity.getArea();
        int __id4 = area != null ? DbDownLoadCursor.__ID_area : 0;
        // Flag 1 opens the multi-call put, and the key stays 0 until the final call.
        collect400000(this.cursor, 0, 1,
                __id, name, __id2, pic, __id3, type, __id4, area);
        String status = entity.getStatus();
        int __id5 = status != null ? DbDownLoadCursor.__ID_status : 0;
        String partName = entity.getPartName();
        int __id6 = partName != null ? DbDownLoadCursor.__ID_partName : 0;
        String jsonStr = entity.getJsonStr();
        int __id7 = jsonStr != null ? DbDownLoadCursor.__ID_jsonStr : 0;
        String note = entity.getNote();
        int __id8 = note != null ? DbDownLoadCursor.__ID_note : 0;
        // Flag 0 continues the same put. The second batch holds the remaining four strings.
        collect400000(this.cursor, 0, 0,
                __id5, status, __id6, partName, __id7, jsonStr, __id8, note);
        // taskId, current, linePosition and partIndex are boxed, so each is checked for null
        // before being unboxed. A null value sends id 0 and value 0, which avoids a
        // NullPointerException and leaves the field unset.
        Long taskId = entity.getTaskId();
        Long current = entity.getCurrent();
        Integer linePosition = entity.getLinePosition();
        Integer partIndex = entity.getPartIndex();
        // Flag 2 completes the put with entity.getId() as the key. The string and byte-array slots
        // are sent empty because the earlier calls already wrote the strings. taskId, current and
        // createTime fill the long slots, and linePosition and partIndex fill the int slots. For
        // example, with current = null and partIndex = 3, the current slot becomes (0, 0) and
        // partIndex becomes (__ID_partIndex, 3).
        long id = collect313311(this.cursor, entity.getId(), 2,
                0, null, 0, null, 0, null,
                0, null, taskId != null ? DbDownLoadCursor.__ID_taskId : 0, taskId != null ? taskId
                        .longValue() : 0,
                current != null ? DbDownLoadCursor.__ID_current : 0, current != null ? current
                        .longValue() : 0, DbDownLoadCursor.__ID_createTime, entity.getCreateTime(),
                linePosition != null ? DbDownLoadCursor.__ID_linePosition : 0, linePosition != null ?
                        linePosition.intValue() : 0, partIndex != null ? DbDownLoadCursor.__ID_partIndex : 0, partIndex != null ?
                        partIndex.intValue() : 0, 0, 0,
                0, 0, 0, 0);
        // The id ObjectBox assigned or kept is written back, so the entity matches its stored row.
        entity.setId(id);
        return id;
    }

}
