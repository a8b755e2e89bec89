/*
 * Writes DbParseSource objects into an ObjectBox store by reading each property through its getter
 * and handing the values to the native cursor in a fixed series of collect calls. The property ids
 * from DbParseSourceEntityInfo double as slot ids in those calls, and a 0 id marks an unused or
 * null slot, so that property is not stored. The first call starts the object with flag 1 and the
 * middle calls pass 0. Only the last call passes the entity's id with flag 2, which finishes the
 * write and returns the stored id. ParseSourceCursorFactory lets the store build this cursor
 * inside a transaction.
 */
package com.lanritor.video.dbentity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB parse source
 */
public final class DbParseSourceCursor extends Cursor<DbParseSource> {

    /**
     * Reads the id from an entity for getId; put writes the stored id back with setId, so later
     * reads through this getter see it.
     */
    public static final DbParseSourceEntityInfo.DbParseSourceIdGetter ID_GETTER = DbParseSourceEntityInfo.idGetter;

    /**
     * Property ids from the entity's model. put passes each one next to its value so the native
     * cursor knows which property a slot fills.
     */
    public static final int KEY = DbParseSourceEntityInfo.key.id;
    public static final int NAME = DbParseSourceEntityInfo.name.id;
    public static final int API = DbParseSourceEntityInfo.api.id;
    public static final int PLAY_UA = DbParseSourceEntityInfo.playUa.id;
    public static final int PLAY_REFERER = DbParseSourceEntityInfo.playReferer.id;
    public static final int API_DETAIL_PARSE_TYPE = DbParseSourceEntityInfo.apiDetailParseType.id;
    public static final int API_DETAIL_PARSE_TEMPLATE = DbParseSourceEntityInfo.apiDetailParseTemplate.id;
    public static final int GROUP = DbParseSourceEntityInfo.group.id;
    public static final int SORT = DbParseSourceEntityInfo.sort.id;
    public static final int SNIFF = DbParseSourceEntityInfo.sniff.id;
    public static final int BUILT_IN = DbParseSourceEntityInfo.builtIn.id;
    public static final int IS_ACTIVE = DbParseSourceEntityInfo.isActive.id;
    public static final int ENABLE = DbParseSourceEntityInfo.enable.id;
    public static final int NOTE = DbParseSourceEntityInfo.note.id;
    public static final int UPDATE_TIME = DbParseSourceEntityInfo.updateTime.id;
    public static final int CREATE_TIME = DbParseSourceEntityInfo.createTime.id;
    public static final int TVBOX_URL = DbParseSourceEntityInfo.tvboxUrl.id;

    /**
     * Wraps a native cursor handle opened inside tx and binds it to this entity's metadata
     * instance.
     */
    public DbParseSourceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbParseSourceEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(DbParseSource entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * 插入/更新数据 到数据库
     */
    @Override
    public long put(DbParseSource entity) {
        String key = entity.getKey();
        // A zero id tells the collect call to skip the slot, so a null key is not stored. The same
        // null-to-zero pattern repeats for every nullable property below.
        int keyIndex = key != null ? KEY : 0;

        String name = entity.getName();
        int nameIndex = name != null ? NAME : 0;

        String api = entity.getApi();
        int apiIndex = api != null ? API : 0;

        String playUa = entity.getPlayUa();
        int playUaIndex = playUa != null ? PLAY_UA : 0;

        // Opening call: flag 1 starts a new object, and the id argument is 0 because the id is
        // supplied only on the closing call.
        collect400000(cursor, 0, 1, keyIndex, key, nameIndex, name, apiIndex, api, playUaIndex, playUa);

        String playReferer = entity.getPlayReferer();
        int playRefererIndex = playReferer != null ? PLAY_REFERER : 0;

        String group = entity.getGroup();
        int groupIndex = group != null ? GROUP : 0;

        String note = entity.getNote();
        int noteIndex = note != null ? NOTE : 0;

        String tvboxUrl = entity.getTvboxUrl();
        int tvboxUrlIndex = tvboxUrl != null ? TVBOX_URL : 0;

        collect400000(cursor, 0, 0, playRefererIndex, playReferer, groupIndex, group, noteIndex, note, tvboxUrlIndex, tvboxUrl);

        Integer apiDetailParseType = entity.getApiDetailParseType();
        int apiDetailParseTypeIndex = apiDetailParseType != null ? API_DETAIL_PARSE_TYPE : 0;

        Integer apiDetailParseTemplate = entity.getApiDetailParseTemplate();
        int apiDetailParseTemplateIndex = apiDetailParseTemplate != null ? API_DETAIL_PARSE_TEMPLATE : 0;

        Integer sort = entity.getSort();
        int sortIndex = sort != null ? SORT : 0;

        Boolean sniff = entity.getSniff();
        int sniffIndex = sniff != null ? SNIFF : 0;

        // Slot layout: three strings and one byte array (all unused here), three longs, three
        // ints, a float and a double (unused). The two times are written without a null check, and
        // apiDetailParseType rides in the third long slot. Each index is checked before unboxing,
        // so a null Integer or Boolean yields value 0 under id 0 instead of a
        // NullPointerException. Example: sort 5 gives (SORT, 5); sniff true gives (SNIFF, 1),
        // false gives (SNIFF, 0) and null gives (0, 0).
        collect313311(cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                UPDATE_TIME, entity.getUpdateTime(),
                CREATE_TIME, entity.getCreateTime(),
                apiDetailParseTypeIndex, apiDetailParseTypeIndex != 0 ? apiDetailParseType : 0,
                apiDetailParseTemplateIndex, apiDetailParseTemplateIndex != 0 ? apiDetailParseTemplate : 0,
                sortIndex, sortIndex != 0 ? sort : 0,
                sniffIndex, sniffIndex != 0 && sniff ? 1 : 0,
                0, 0.0F,
                0, 0.0);

        Boolean builtIn = entity.getBuiltIn();
        int builtInIndex = builtIn != null ? BUILT_IN : 0;

        Boolean isActive = entity.isActive();
        int isActiveIndex = isActive != null ? IS_ACTIVE : 0;

        Boolean enable = entity.getEnable();
        int enableIndex = enable != null ? ENABLE : 0;

        // Closing call: passes the entity's current id with flag 2 and returns the id the store
        // used. Under ObjectBox rules an id of 0 gets a fresh id, and a nonzero id overwrites that
        // object.
        long pk = collect004000(cursor, entity.getId(), 2, builtInIndex, builtInIndex != 0 && builtIn ? 1 : 0, isActiveIndex, isActiveIndex != 0 && isActive ? 1 : 0, enableIndex, enableIndex != 0 && enable ? 1 : 0, 0, 0);
        // Writing pk back means a second put of the same object targets the same record instead of
        // adding another.
        entity.setId(pk);

        return pk;
    }

    public static final class ParseSourceCursorFactory implements CursorFactory<DbParseSource> {
        @Override
        public Cursor<DbParseSource> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbParseSourceCursor(tx, cursor, boxStore);
        }
    }
}
