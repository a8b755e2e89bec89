/*
 * Writes DbTvBox objects into an ObjectBox store in two collect calls. The first carries the four
 * strings and flag 1. The second carries the times, the enable flag, the entity's id and flag 2,
 * and returns the stored id. put then copies that id onto the entity.
 */
package com.lanritor.video.dbentity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB TV box
 */
public final class DbTvBoxCursor extends Cursor<DbTvBox> {

    public static final DbTvBoxEntityInfo.DbTvBoxIdGetter ID_GETTER = DbTvBoxEntityInfo.idGetter;

    public static final int URL = DbTvBoxEntityInfo.url.id;
    public static final int REMOTE_SPIDER_URL = DbTvBoxEntityInfo.remoteSpiderUrl.id;
    public static final int LOCAL_SPIDER_PATH = DbTvBoxEntityInfo.localSpiderPath.id;
    public static final int ENABLE = DbTvBoxEntityInfo.enable.id;
    public static final int NOTE = DbTvBoxEntityInfo.note.id;
    public static final int UPDATE_TIME = DbTvBoxEntityInfo.updateTime.id;
    public static final int CREATE_TIME = DbTvBoxEntityInfo.createTime.id;

    public DbTvBoxCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbTvBoxEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(DbTvBox entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * 插入/更新数据 到数据库
     */
    @Override
    public long put(DbTvBox entity) {
        String url = entity.getUrl();
        // A null string maps to id 0, so its slot is skipped and it is not stored.
        int urlIndex = url != null ? URL : 0;

        String remoteSpiderUrl = entity.getRemoteSpiderUrl();
        int remoteSpiderUrlIndex = remoteSpiderUrl != null ? REMOTE_SPIDER_URL : 0;

        String localSpiderPath = entity.getLocalSpiderPath();
        int localSpiderPathIndex = localSpiderPath != null ? LOCAL_SPIDER_PATH : 0;

        String note = entity.getNote();
        int noteIndex = note != null ? NOTE : 0;

        // Opening call with flag 1 and id 0. The id is only given in the closing call.
        collect400000(cursor, 0, 1, urlIndex, url, remoteSpiderUrlIndex, remoteSpiderUrl, localSpiderPathIndex, localSpiderPath, noteIndex, note);

        Boolean enable = entity.getEnable();
        int enableIndex = enable != null ? ENABLE : 0;

        // Four long slots: the two times are written without a null check, and enable goes in the
        // third slot as 1 or 0. Its id is tested before unboxing, so null gives (0, 0). The fourth
        // slot is unused.
        long pk = collect004000(cursor, entity.getId(), 2, UPDATE_TIME, entity.getUpdateTime(), CREATE_TIME, entity.getCreateTime(), enableIndex, enableIndex != 0 && enable ? 1 : 0, 0, 0);
        // Storing pk back makes a later put of this object overwrite the same record.
        entity.setId(pk);

        return pk;
    }

    public static final class TvBoxCursorFactory implements CursorFactory<DbTvBox> {
        @Override
        public Cursor<DbTvBox> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbTvBoxCursor(tx, cursor, boxStore);
        }
    }
}
