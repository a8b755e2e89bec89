/*
 * Writes DbBackup objects into an ObjectBox store. The nested factory builds a cursor for a
 * transaction, and getId reads an entity's ID through the getter in DbBackup_. put sends the
 * entity's fields to the native cursor in two collect calls. The __ID_ constants cache the
 * property IDs declared in DbBackup_, so the two classes must agree on those IDs.
 */
package com.lanritor.video.dbentity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "DbBackup".
 */
public final class DbBackupCursor extends Cursor<DbBackup> {
    /**
     * Handed out through DbBackup_.__CURSOR_FACTORY; ObjectBox calls createCursor to open a cursor
     * bound to a transaction and its native handle.
     */
    @Internal
    public static final class BackupCursorFactory implements CursorFactory<DbBackup> {
        @Override
        public Cursor<DbBackup> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DbBackupCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Republishes the package-private DbBackup_.__ID_GETTER, so getId reads the long id field.
     */
    public static final DbBackup_.BackupIdGetter idGetter = DbBackup_.__ID_GETTER;

    /**
     * Copied from DbBackup_: for example, __ID_type is 10 and __ID_note is 7. These come from each
     * Property's third constructor argument, not from its position in the property list.
     */
    public final static int __ID_backupId = DbBackup_.backupId.id;
    public final static int __ID_name = DbBackup_.name.id;
    public final static int __ID_localPath = DbBackup_.localPath.id;
    public final static int __ID_remotePath = DbBackup_.remotePath.id;
    public final static int __ID_sharePath = DbBackup_.sharePath.id;
    public final static int __ID_type = DbBackup_.type.id;
    public final static int __ID_version = DbBackup_.version.id;
    public final static int __ID_note = DbBackup_.note.id;
    public final static int __ID_updateTime = DbBackup_.updateTime.id;
    public final static int __ID_createTime = DbBackup_.createTime.id;

    public DbBackupCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbBackup_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbBackup entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(DbBackup entity) {
        String backupId = entity.getBackupId();
        // A null string gets property ID 0, which makes the collect call skip that slot, so a null
        // backupId writes nothing rather than an empty value.
        int __id1 = backupId != null ? __ID_backupId : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        String localPath = entity.getLocalPath();
        int __id3 = localPath != null ? __ID_localPath : 0;
        String remotePath = entity.getRemotePath();
        int __id4 = remotePath != null ? __ID_remotePath : 0;

        // PUT_FLAG_FIRST opens the put with 0 passed in place of the object ID; the four strings
        // go here and the remaining fields follow in the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, backupId, __id2, name, __id3, localPath, __id4, remotePath);
        String sharePath = entity.getSharePath();
        // sharePath and note get the same null-to-0 rule as the first four strings.
        int __id5 = sharePath != null ? __ID_sharePath : 0;
        String note = entity.getNote();
        int __id6 = note != null ? __ID_note : 0;

        // PUT_FLAG_COMPLETE finishes the put using the entity's own ID, and ObjectBox treats an ID
        // of 0 as a new object and assigns one. The 0 and null pairs and the trailing zeros fill
        // unused slots. type and version go in integer slots, while updateTime and createTime go
        // in long slots.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id5, sharePath, __id6, note, 0, null, 0, null,
                __ID_updateTime, entity.getUpdateTime(), __ID_createTime, entity.getCreateTime(), __ID_type, entity.getType(), __ID_version, entity.getVersion(), 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the assigned ID back means a later put of the same object updates the stored
        // object instead of inserting another one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
