/*
 * Writes DbVideoSource objects into an ObjectBox store. put reads every getter and feeds the
 * values to the native cursor through a chain of collect calls: four calls with four strings each,
 * one mixed numeric call, and three long-slot calls. Property ids from DbVideoSourceEntityInfo
 * label each slot, and 0 marks a null or unused one. Only the first call carries flag 1. Only the
 * last carries the entity's id and flag 2; it returns the stored id, which put writes back onto
 * the entity. VideoSourceCursorFactory builds this cursor for a transaction.
 */
package com.lanritor.video.dbentity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * 视频数据源数据库实体 游标
 */
public final class DbVideoSourceCursor extends Cursor<DbVideoSource> {

    /**
     * Reads an entity's id for getId. put refreshes it through setId after each write.
     */
    public static final DbVideoSourceEntityInfo.DbVideoSourceIdGetter ID_GETTER = DbVideoSourceEntityInfo.idGetter;

    /**
     * Model property ids, passed beside each value so the native cursor knows which property a
     * slot fills.
     */
    public static final int KEY = DbVideoSourceEntityInfo.key.id;
    public static final int NAME = DbVideoSourceEntityInfo.name.id;
    public static final int API = DbVideoSourceEntityInfo.api.id;
    public static final int API_SEARCH = DbVideoSourceEntityInfo.apiSearch.id;
    public static final int API_SEARCH_PARSE_TYPE = DbVideoSourceEntityInfo.apiSearchParseType.id;
    public static final int API_SEARCH_PARSE_TEMPLATE = DbVideoSourceEntityInfo.apiSearchParseTemplate.id;
    public static final int API_DETAIL = DbVideoSourceEntityInfo.apiDetail.id;
    public static final int API_DETAIL_PARSE_TYPE = DbVideoSourceEntityInfo.apiDetailParseType.id;
    public static final int API_DETAIL_PARSE_TEMPLATE = DbVideoSourceEntityInfo.apiDetailParseTemplate.id;
    public static final int API_DETAIL_PARSE_PLAY_URL_TEMPLATE = DbVideoSourceEntityInfo.apiDetailParsePlayUrlTemplate.id;
    public static final int API_DETAIL_JIEXI_URL = DbVideoSourceEntityInfo.apiDetailJiexiUrl.id;
    public static final int GROUP = DbVideoSourceEntityInfo.group.id;
    public static final int SORT = DbVideoSourceEntityInfo.sort.id;
    public static final int IS_ACTIVE = DbVideoSourceEntityInfo.isActive.id;
    public static final int ENABLE = DbVideoSourceEntityInfo.enable.id;
    public static final int IS_FOUND = DbVideoSourceEntityInfo.isFound.id;
    public static final int NOTE = DbVideoSourceEntityInfo.note.id;
    public static final int UPDATE_TIME = DbVideoSourceEntityInfo.updateTime.id;
    public static final int CREATE_TIME = DbVideoSourceEntityInfo.createTime.id;
    public static final int API_TYPE = DbVideoSourceEntityInfo.apiType.id;
    public static final int SEARCHABLE = DbVideoSourceEntityInfo.searchable.id;
    public static final int QUICK_SEARCH = DbVideoSourceEntityInfo.quickSearch.id;
    public static final int TVBOX_URL = DbVideoSourceEntityInfo.tvboxUrl.id;
    public static final int TVBOX_REMOTE_SPIDER_URL = DbVideoSourceEntityInfo.tvboxRemoteSpiderUrl.id;
    public static final int TVBOX_LOCAL_SPIDER_PATH = DbVideoSourceEntityInfo.tvboxLocalSpiderPath.id;
    public static final int TVBOX_EXT = DbVideoSourceEntityInfo.tvboxExt.id;
    public static final int TVBOX_SITE_REMOTE_JAR = DbVideoSourceEntityInfo.tvboxSiteRemoteJar.id;
    public static final int TVBOX_SITE_LOCAL_JAR = DbVideoSourceEntityInfo.tvboxSiteLocalJar.id;
    public static final int TVBOX_CLICK_SELECTOR = DbVideoSourceEntityInfo.tvboxClickSelector.id;
    public static final int TV_BOX_PLAY_URL = DbVideoSourceEntityInfo.tvBoxPlayUrl.id;
    public static final int TV_BOX_PARSE_TYPE = DbVideoSourceEntityInfo.tvBoxParseType.id;

    /**
     * Binds a native cursor handle, opened in tx, to this entity's metadata instance.
     */
    public DbVideoSourceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbVideoSourceEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(DbVideoSource entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * 插入/更新数据 到数据库
     */
    @Override
    public long put(DbVideoSource entity) {
        String key = entity.getKey();
        // A null value gets id 0, so the collect call skips it and the property is not stored.
        // Every nullable property below uses the same rule.
        int keyIndex = key != null ? KEY : 0;

        String name = entity.getName();
        int nameIndex = name != null ? NAME : 0;

        String api = entity.getApi();
        int apiIndex = api != null ? API : 0;

        String apiSearch = entity.getApiSearch();
        int apiSearchIndex = apiSearch != null ? API_SEARCH : 0;

        // Opening call: flag 1 starts the object, with id 0 until the closing call.
        collect400000(cursor, 0, 1, keyIndex, key, nameIndex, name, apiIndex, api, apiSearchIndex, apiSearch);

        String apiDetail = entity.getApiDetail();
        int apiDetailIndex = apiDetail != null ? API_DETAIL : 0;

        String apiDetailJiexiUrl = entity.getApiDetailJiexiUrl();
        int apiDetailJiexiUrlIndex = apiDetailJiexiUrl != null ? API_DETAIL_JIEXI_URL : 0;

        String group = entity.getGroup();
        int groupIndex = group != null ? GROUP : 0;

        String note = entity.getNote();
        int noteIndex = note != null ? NOTE : 0;

        // Middle calls use flag 0 and only add values to the object already begun.
        collect400000(cursor, 0, 0, apiDetailIndex, apiDetail, apiDetailJiexiUrlIndex, apiDetailJiexiUrl, groupIndex, group, noteIndex, note);

        String tvboxUrl = entity.getTvboxUrl();
        int tvboxUrlIndex = tvboxUrl != null ? TVBOX_URL : 0;

        String tvboxRemoteSpiderUrl = entity.getTvboxRemoteSpiderUrl();
        int tvboxRemoteSpiderUrlIndex = tvboxRemoteSpiderUrl != null ? TVBOX_REMOTE_SPIDER_URL : 0;

        String tvboxLocalSpiderPath = entity.getTvboxLocalSpiderPath();
        int tvboxLocalSpiderPathIndex = tvboxLocalSpiderPath != null ? TVBOX_LOCAL_SPIDER_PATH : 0;

        String tvboxExt = entity.getTvboxExt();
        int tvboxExtIndex = tvboxExt != null ? TVBOX_EXT : 0;

        // The tvbox url, spider locations and ext strings form one batch of four.
        collect400000(cursor, 0, 0, tvboxUrlIndex, tvboxUrl, tvboxRemoteSpiderUrlIndex, tvboxRemoteSpiderUrl, tvboxLocalSpiderPathIndex, tvboxLocalSpiderPath, tvboxExtIndex, tvboxExt);

        String tvboxSiteRemoteJar = entity.getTvboxSiteRemoteJar();
        int tvboxSiteRemoteJarIndex = tvboxSiteRemoteJar != null ? TVBOX_SITE_REMOTE_JAR : 0;

        String tvboxSiteLocalJar = entity.getTvboxSiteLocalJar();
        int tvboxSiteLocalJarIndex = tvboxSiteLocalJar != null ? TVBOX_SITE_LOCAL_JAR : 0;

        String tvboxClickSelector = entity.getTvboxClickSelector();
        int tvboxClickSelectorIndex = tvboxClickSelector != null ? TVBOX_CLICK_SELECTOR : 0;

        String tvBoxPlayUrl = entity.getTvBoxPlayUrl();
        int tvBoxPlayUrlIndex = tvBoxPlayUrl != null ? TV_BOX_PLAY_URL : 0;

        // Last string batch. tvBoxParseType is an Integer and goes in the closing call instead.
        collect400000(cursor, 0, 0, tvboxSiteRemoteJarIndex, tvboxSiteRemoteJar, tvboxSiteLocalJarIndex, tvboxSiteLocalJar, tvboxClickSelectorIndex, tvboxClickSelector, tvBoxPlayUrlIndex, tvBoxPlayUrl);

        Integer apiSearchParseType = entity.getApiSearchParseType();
        int apiSearchParseTypeIndex = apiSearchParseType != null ? API_SEARCH_PARSE_TYPE : 0;

        Integer apiSearchParseTemplate = entity.getApiSearchParseTemplate();
        int apiSearchParseTemplateIndex = apiSearchParseTemplate != null ? API_SEARCH_PARSE_TEMPLATE : 0;

        Integer apiDetailParseType = entity.getApiDetailParseType();
        int apiDetailParseTypeIndex = apiDetailParseType != null ? API_DETAIL_PARSE_TYPE : 0;

        Integer apiDetailParseTemplate = entity.getApiDetailParseTemplate();
        int apiDetailParseTemplateIndex = apiDetailParseTemplate != null ? API_DETAIL_PARSE_TEMPLATE : 0;

        // Slot layout: three strings and one byte array (unused), three longs, three ints, a float
        // and a double (unused). The times go into two long slots without a null check, and
        // apiSearchParseType takes the third. The other three parse fields fill the int slots.
        // Example: apiDetailParseTemplate null gives (0, 0); a value of 2 gives
        // (API_DETAIL_PARSE_TEMPLATE, 2). Each id test runs before unboxing, so a null Integer
        // never throws here.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, UPDATE_TIME, entity.getUpdateTime(), CREATE_TIME, entity.getCreateTime(), apiSearchParseTypeIndex, apiSearchParseTypeIndex != 0 ? apiSearchParseType : 0, apiSearchParseTemplateIndex, apiSearchParseTemplateIndex != 0 ? apiSearchParseTemplate : 0, apiDetailParseTypeIndex, apiDetailParseTypeIndex != 0 ? apiDetailParseType : 0, apiDetailParseTemplateIndex, apiDetailParseTemplateIndex != 0 ? apiDetailParseTemplate : 0, 0, 0.0F, 0, 0.0);

        Integer apiDetailParsePlayUrlTemplate = entity.getApiDetailParsePlayUrlTemplate();
        int apiDetailParsePlayUrlTemplateIndex = apiDetailParsePlayUrlTemplate != null ? API_DETAIL_PARSE_PLAY_URL_TEMPLATE : 0;

        Integer sort = entity.getSort();
        int sortIndex = sort != null ? SORT : 0;

        // Four long slots: the play-url template and sort keep the null check, while apiType and
        // searchable are passed with their fixed ids and are always written.
        collect004000(cursor, 0, 0, apiDetailParsePlayUrlTemplateIndex, apiDetailParsePlayUrlTemplateIndex != 0 ? apiDetailParsePlayUrlTemplate : 0, sortIndex, sortIndex != 0 ? sort : 0, API_TYPE, entity.getApiType(), SEARCHABLE, entity.getSearchable());

        Integer tvBoxParseType = entity.getTvBoxParseType();
        int tvBoxParseTypeIndex = tvBoxParseType != null ? TV_BOX_PARSE_TYPE : 0;

        Boolean isActive = entity.isActive();
        int isActiveIndex = isActive != null ? IS_ACTIVE : 0;

        Boolean enable = entity.getEnable();
        int enableIndex = enable != null ? ENABLE : 0;

        Boolean isFound = entity.isFound();
        int isFoundIndex = isFound != null ? IS_FOUND : 0;

        Boolean quickSearch = entity.getQuickSearch();
        // quickSearch gets a call of its own with three empty slots. The null test short-circuits
        // before unboxing, so null sends (0, 0), while true sends (QUICK_SEARCH, 1).
        collect004000(cursor, 0, 0, quickSearch != null ? QUICK_SEARCH : 0, quickSearch != null && quickSearch ? 1 : 0, 0, 0, 0, 0, 0, 0);
        // Closing call: id and flag 2. tvBoxParseType and the three Booleans (as 1 or 0) fill the
        // four long slots, and the call returns the id the store used. An id of 0 makes ObjectBox
        // assign a new one.
        long pk = collect004000(cursor, entity.getId(), 2, tvBoxParseTypeIndex, tvBoxParseTypeIndex != 0 ? tvBoxParseType : 0, isActiveIndex, isActiveIndex != 0 && isActive ? 1 : 0, enableIndex, enableIndex != 0 && enable ? 1 : 0, isFoundIndex, isFoundIndex != 0 && isFound ? 1 : 0);
        // Copying pk onto the entity makes a second put of the same object update this record
        // instead of inserting another.
        entity.setId(pk);

        return pk;
    }

    /**
     * Lets the store create this cursor around a native cursor handle inside a transaction.
     */
    public static final class VideoSourceCursorFactory implements CursorFactory<DbVideoSource> {
        @Override
        public Cursor<DbVideoSource> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbVideoSourceCursor(tx, cursor, boxStore);
        }
    }
}
