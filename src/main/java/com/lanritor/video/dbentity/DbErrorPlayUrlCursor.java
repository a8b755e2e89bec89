/*
 * Stores DbErrorPlayUrl entities with ObjectBox. Because the entity has only three strings and two
 * timestamps, put fits everything into one native call that both opens and completes the write.
 * getId delegates to the key getter shared with DbErrorPlayUrlProperties, and the factory creates
 * a cursor bound to a transaction.
 */
package com.lanritor.video.dbentity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox cursor for entity "DbErrorPlayUrl".
 */
public final class DbErrorPlayUrlCursor extends Cursor<DbErrorPlayUrl> {

    public static final DbErrorPlayUrlProperties.DbErrorPlayUrlIdGetter idGetter = DbErrorPlayUrlProperties.keyGetter;

    public static final int __ID_url = DbErrorPlayUrlProperties.url.id;
    public static final int __ID_parseKey = DbErrorPlayUrlProperties.parseKey.id;
    public static final int __ID_note = DbErrorPlayUrlProperties.note.id;
    public static final int __ID_updateTime = DbErrorPlayUrlProperties.updateTime.id;
    public static final int __ID_createTime = DbErrorPlayUrlProperties.createTime.id;

    /** @internal */
    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<DbErrorPlayUrl> {
        @Override
        public Cursor<DbErrorPlayUrl> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbErrorPlayUrlCursor(tx, cursor, boxStore);
        }
    }

    /** Returns the entity's ID. */
    @Override
    public long getId(DbErrorPlayUrl entity) {
        return idGetter.getId(entity);
    }

    public DbErrorPlayUrlCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbErrorPlayUrlProperties.instance, boxStore);

    }

    /**
     * Writes the entity's properties and stores the resulting ID back on the entity.
     */
    @Override
    public long put(DbErrorPlayUrl entity) {
        String url = entity.getUrl();
        // A null string passes property id 0, so ObjectBox skips it instead of storing it. The
        // same applies to parseKey and note.
        int __id = url != null ? DbErrorPlayUrlCursor.__ID_url : 0;
        String parseKey = entity.getParseKey();
        int __id2 = parseKey != null ? DbErrorPlayUrlCursor.__ID_parseKey : 0;
        String note = entity.getNote();
        int __id3 = note != null ? DbErrorPlayUrlCursor.__ID_note : 0;
       // Flag 3 combines the opening and completing flags (1 and 2), so this single call performs
       // the whole put. url, parseKey and note take three string slots, updateTime and createTime
       // take long slots, and all other slots are passed as id 0.
       long id =  collect313311(this.cursor, entity.getId(), 3,
                __id, url, __id2, parseKey, __id3, note,
                0, null, DbErrorPlayUrlCursor.__ID_updateTime, entity.getUpdateTime(), DbErrorPlayUrlCursor.__ID_createTime,
                entity.getCreateTime(), 0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0);
       // The returned id is stored on the entity so that it refers to the row just written.
       entity.setId(id);
       return id;
    }

}
