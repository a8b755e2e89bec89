/*
 * Describes the DbBackup entity to ObjectBox: its entity ID and names, one Property per field, the
 * ID property, an ID getter and the cursor factory from DbBackupCursor. Each EntityInfo method
 * returns one of these static values or a literal equal to one, so the cursor and query code read
 * the same metadata.
 */
package com.lanritor.video.dbentity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbBackup".
 */
public final class DbBackup_ implements EntityInfo<DbBackup> {

    /**
     * Reads the long id field; DbBackupCursor.getId reaches this method through __ID_GETTER.
     */
    @Internal
    public static final class BackupIdGetter implements IdGetter<DbBackup> {
        @Override
        public long getId(DbBackup object) {
            return object.getId();
        }
    }

    public static final String __DB_NAME = "DbBackup";

    /**
     * getEntityId returns the same literal 16, so the two values must be changed together.
     */
    public static final int __ENTITY_ID = 16;

    public static final String __ENTITY_NAME = "DbBackup";

    public static final Class<DbBackup> __ENTITY_CLASS = DbBackup.class;

    public static final CursorFactory<DbBackup> __CURSOR_FACTORY = new DbBackupCursor.BackupCursorFactory();

    @Internal
    static final BackupIdGetter __ID_GETTER = new BackupIdGetter();

    /**
     * Declared before the Property fields because each of them passes __INSTANCE to its
     * constructor; static fields initialize in source order, so moving this line below them would
     * hand them null.
     */
    public final static DbBackup_ __INSTANCE = new DbBackup_();

    /**
     * The arguments are owner, ordinal, property ID, type and name; the extra true and "id" mark
     * this as the ID property, stored under the name id.
     */
    public final static Property<DbBackup> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DbBackup> backupId = new Property<>(__INSTANCE, 1, 2, String.class, "backupId");

    public final static Property<DbBackup> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public final static Property<DbBackup> localPath = new Property<>(__INSTANCE, 3, 4, String.class, "localPath");

    public final static Property<DbBackup> remotePath = new Property<>(__INSTANCE, 4, 5, String.class, "remotePath");

    public final static Property<DbBackup> sharePath = new Property<>(__INSTANCE, 5, 6, String.class, "sharePath");

    /**
     * type has ordinal 6 but property ID 10, and note has ordinal 8 but ID 7, so the IDs written
     * to the store do not follow field order.
     */
    public final static Property<DbBackup> type = new Property<>(__INSTANCE, 6, 10, int.class, "type");

    public final static Property<DbBackup> version = new Property<>(__INSTANCE, 7, 11, int.class, "version");

    public final static Property<DbBackup> note = new Property<>(__INSTANCE, 8, 7, String.class, "note");

    public final static Property<DbBackup> updateTime = new Property<>(__INSTANCE, 9, 8, long.class, "updateTime");

    public final static Property<DbBackup> createTime = new Property<>(__INSTANCE, 10, 9, long.class, "createTime");

    /**
     * Listed in ordinal order, from 0 at id through 10 at createTime.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DbBackup>[] __ALL_PROPERTIES = new Property[]{
            id,
            backupId,
            name,
            localPath,
            remotePath,
            sharePath,
            type,
            version,
            note,
            updateTime,
            createTime
    };

    public final static Property<DbBackup> __ID_PROPERTY = id;

    /**
     * Returns a literal equal to __ENTITY_NAME rather than the constant, so a rename has to change
     * both; the same holds for getDbName and __DB_NAME.
     */
    @Override
    public String getEntityName() {
        return "DbBackup";
    }

    @Override
    public int getEntityId() {
        return 16;
    }

    @Override
    public Class<DbBackup> getEntityClass() {
        return DbBackup.class;
    }

    @Override
    public String getDbName() {
        return "DbBackup";
    }

    @Override
    public Property<DbBackup>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbBackup> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbBackup> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbBackup> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

}
