/*
 * Writes DbSuperVideoSource objects into an ObjectBox store. put reads every getter and packs the
 * values into a chain of collect calls on the native cursor. Twelve collect400000 calls carry the
 * string properties four at a time. Two collect313311 calls carry the times, Integers and
 * Booleans. Each property id from DbSuperVideoSourceEntityInfo labels its slot, and 0 marks a null
 * or unused slot. Only the first call carries flag 1. Only the last carries the entity's id and
 * flag 2, and that call returns the stored id, which put copies back onto the entity.
 * SuperVideoSourceCursorFactory builds this cursor for a transaction.
 */
package com.lanritor.video.dbentity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * 超级数据源数据库实体 游标
 */
public final class DbSuperVideoSourceCursor extends Cursor<DbSuperVideoSource> {

    /**
     * Reads an entity's id for getId. put keeps it current by calling setId with the id the store
     * returns.
     */
    public static final DbSuperVideoSourceEntityInfo.DbSuperVideoSourceIdGetter ID_GETTER = DbSuperVideoSourceEntityInfo.idGetter;

    /**
     * Property ids of the entity model, used as slot labels in the collect calls. Each property
     * must appear in exactly one call, or put will not store it.
     */
    public static final int KEY = DbSuperVideoSourceEntityInfo.key.id;
    public static final int NAME = DbSuperVideoSourceEntityInfo.name.id;
    public static final int ICON = DbSuperVideoSourceEntityInfo.icon.id;
    public static final int AUTHOR = DbSuperVideoSourceEntityInfo.author.id;
    public static final int BASE_URL = DbSuperVideoSourceEntityInfo.baseUrl.id;
    public static final int USER_AGENT_TYPE = DbSuperVideoSourceEntityInfo.userAgentType.id;
    public static final int USER_AGENT = DbSuperVideoSourceEntityInfo.userAgent.id;
    public static final int ENABLED_EXPLORE = DbSuperVideoSourceEntityInfo.enabledExplore.id;
    public static final int EXPLORE_URL = DbSuperVideoSourceEntityInfo.exploreUrl.id;
    public static final int EXPLORE_WEBVIEW = DbSuperVideoSourceEntityInfo.exploreWebview.id;
    public static final int CLASS_NAME = DbSuperVideoSourceEntityInfo.className.id;
    public static final int CLASS_URL = DbSuperVideoSourceEntityInfo.classUrl.id;
    public static final int TYPE_NAME = DbSuperVideoSourceEntityInfo.typeName.id;
    public static final int TYPE_URL = DbSuperVideoSourceEntityInfo.typeUrl.id;
    public static final int AREA_NAME = DbSuperVideoSourceEntityInfo.areaName.id;
    public static final int AREA_URL = DbSuperVideoSourceEntityInfo.areaUrl.id;
    public static final int YEAR_NAME = DbSuperVideoSourceEntityInfo.yearName.id;
    public static final int YEAR_URL = DbSuperVideoSourceEntityInfo.yearUrl.id;
    public static final int LANGUAGE_NAME = DbSuperVideoSourceEntityInfo.languageName.id;
    public static final int LANGUAGE_URL = DbSuperVideoSourceEntityInfo.languageUrl.id;
    public static final int SORT_NAME = DbSuperVideoSourceEntityInfo.sortName.id;
    public static final int SORT_URL = DbSuperVideoSourceEntityInfo.sortUrl.id;
    public static final int SEARCH_URL = DbSuperVideoSourceEntityInfo.searchUrl.id;
    public static final int SEARCH_WEBVIEW = DbSuperVideoSourceEntityInfo.searchWebview.id;
    public static final int SEARCH_BEFORE_INJECT_JS = DbSuperVideoSourceEntityInfo.searchBeforeInjectJs.id;
    public static final int SEARCH_AFTER_INJECT_JS = DbSuperVideoSourceEntityInfo.searchAfterInjectJs.id;
    public static final int RESULT_PARENT_RULE = DbSuperVideoSourceEntityInfo.resultParentRule.id;
    public static final int RESULT_PIC_RULE = DbSuperVideoSourceEntityInfo.resultPicRule.id;
    public static final int RESULT_NAME_RULE = DbSuperVideoSourceEntityInfo.resultNameRule.id;
    public static final int RESULT_DIRECTOR_RULE = DbSuperVideoSourceEntityInfo.resultDirectorRule.id;
    public static final int RESULT_ACTOR_RULE = DbSuperVideoSourceEntityInfo.resultActorRule.id;
    public static final int RESULT_TYPE_RULE = DbSuperVideoSourceEntityInfo.resultTypeRule.id;
    public static final int RESULT_STATUS_RULE = DbSuperVideoSourceEntityInfo.resultStatusRule.id;
    public static final int RESULT_DES_RULE = DbSuperVideoSourceEntityInfo.resultDesRule.id;
    public static final int DETAIL_URL = DbSuperVideoSourceEntityInfo.detailUrl.id;
    public static final int DETAIL_WEBVIEW = DbSuperVideoSourceEntityInfo.detailWebview.id;
    public static final int DETAIL_BEFORE_INJECT_JS = DbSuperVideoSourceEntityInfo.detailBeforeInjectJs.id;
    public static final int DETAIL_AFTER_INJECT_JS = DbSuperVideoSourceEntityInfo.detailAfterInjectJs.id;
    public static final int DETAIL_PIC_RULE = DbSuperVideoSourceEntityInfo.detailPicRule.id;
    public static final int DETAIL_NAME_RULE = DbSuperVideoSourceEntityInfo.detailNameRule.id;
    public static final int DETAIL_TYPE_RULE = DbSuperVideoSourceEntityInfo.detailTypeRule.id;
    public static final int DETAIL_STATUS_RULE = DbSuperVideoSourceEntityInfo.detailStatusRule.id;
    public static final int DETAIL_DIRECTOR_RULE = DbSuperVideoSourceEntityInfo.detailDirectorRule.id;
    public static final int DETAIL_ACTOR_RULE = DbSuperVideoSourceEntityInfo.detailActorRule.id;
    public static final int DETAIL_DES_RULE = DbSuperVideoSourceEntityInfo.detailDesRule.id;
    public static final int DETAIL_DOUBAN_LINK_RULE = DbSuperVideoSourceEntityInfo.detailDoubanLinkRule.id;
    public static final int DETAIL_PLAY_LINE_RULE = DbSuperVideoSourceEntityInfo.detailPlayLineRule.id;
    public static final int DETAIL_PLAY_LINE_NAME_RULE = DbSuperVideoSourceEntityInfo.detailPlayLineNameRule.id;
    public static final int DETAIL_PLAY_NAME_RULE = DbSuperVideoSourceEntityInfo.detailPlayNameRule.id;
    public static final int DETAIL_PLAY_URL_RULE = DbSuperVideoSourceEntityInfo.detailPlayUrlRule.id;
    public static final int DETAIL_SMART_SNIFF_RULE = DbSuperVideoSourceEntityInfo.detailSmartSniffRule.id;
    public static final int DETAIL_SMART_SNIFF = DbSuperVideoSourceEntityInfo.detailSmartSniff.id;
    public static final int GROUP = DbSuperVideoSourceEntityInfo.group.id;
    public static final int SORT = DbSuperVideoSourceEntityInfo.sort.id;
    public static final int IS_ACTIVE = DbSuperVideoSourceEntityInfo.isActive.id;
    public static final int ENABLE = DbSuperVideoSourceEntityInfo.enable.id;
    public static final int NOTE = DbSuperVideoSourceEntityInfo.note.id;
    public static final int UPDATE_TIME = DbSuperVideoSourceEntityInfo.updateTime.id;
    public static final int CREATE_TIME = DbSuperVideoSourceEntityInfo.createTime.id;

    /**
     * Binds a native cursor handle, opened inside tx, to this entity's metadata instance.
     */
    public DbSuperVideoSourceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbSuperVideoSourceEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(DbSuperVideoSource entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * 插入/更新数据 到数据库
     */
    @Override
    public long put(DbSuperVideoSource entity) {
        String key = entity.getKey();
        // A null getter result turns into id 0, so the collect call skips the slot and the
        // property is not stored. Every nullable property below follows the same rule.
        int keyIndex = key != null ? KEY : 0;

        String name = entity.getName();
        int nameIndex = name != null ? NAME : 0;

        String icon = entity.getIcon();
        int iconIndex = icon != null ? ICON : 0;

        String author = entity.getAuthor();
        int authorIndex = author != null ? AUTHOR : 0;

        // Opening call: flag 1 starts the object, and the id stays 0 until the closing call.
        collect400000(cursor, 0, 1, keyIndex, key, nameIndex, name, iconIndex, icon, authorIndex, author);

        String baseUrl = entity.getBaseUrl();
        int baseUrlIndex = baseUrl != null ? BASE_URL : 0;

        String userAgent = entity.getUserAgent();
        int userAgentIndex = userAgent != null ? USER_AGENT : 0;

        String exploreUrl = entity.getExploreUrl();
        int exploreUrlIndex = exploreUrl != null ? EXPLORE_URL : 0;

        String className = entity.getClassName();
        int classNameIndex = className != null ? CLASS_NAME : 0;

        // Middle calls pass flag 0 and id 0, so they only add values to the object begun above.
        // userAgentType is an Integer and is written later, with the numeric slots.
        collect400000(cursor, 0, 0, baseUrlIndex, baseUrl, userAgentIndex, userAgent, exploreUrlIndex, exploreUrl, classNameIndex, className);

        String classUrl = entity.getClassUrl();
        int classUrlIndex = classUrl != null ? CLASS_URL : 0;

        String typeName = entity.getTypeName();
        int typeNameIndex = typeName != null ? TYPE_NAME : 0;

        String typeUrl = entity.getTypeUrl();
        int typeUrlIndex = typeUrl != null ? TYPE_URL : 0;

        String areaName = entity.getAreaName();
        int areaNameIndex = areaName != null ? AREA_NAME : 0;

        // Call boundaries do not follow property meaning; they simply pack the next four strings.
        collect400000(cursor, 0, 0, classUrlIndex, classUrl, typeNameIndex, typeName, typeUrlIndex, typeUrl, areaNameIndex, areaName);

        String areaUrl = entity.getAreaUrl();
        int areaUrlIndex = areaUrl != null ? AREA_URL : 0;

        String yearName = entity.getYearName();
        int yearNameIndex = yearName != null ? YEAR_NAME : 0;

        String yearUrl = entity.getYearUrl();
        int yearUrlIndex = yearUrl != null ? YEAR_URL : 0;

        String languageName = entity.getLanguageName();
        int languageNameIndex = languageName != null ? LANGUAGE_NAME : 0;

        // Example: with yearName null and yearUrl set, this call carries (0, null) for the name
        // and (YEAR_URL, value) for the url, so only the url is stored.
        collect400000(cursor, 0, 0, areaUrlIndex, areaUrl, yearNameIndex, yearName, yearUrlIndex, yearUrl, languageNameIndex, languageName);

        String languageUrl = entity.getLanguageUrl();
        int languageUrlIndex = languageUrl != null ? LANGUAGE_URL : 0;

        String sortName = entity.getSortName();
        int sortNameIndex = sortName != null ? SORT_NAME : 0;

        String sortUrl = entity.getSortUrl();
        int sortUrlIndex = sortUrl != null ? SORT_URL : 0;

        String searchUrl = entity.getSearchUrl();
        int searchUrlIndex = searchUrl != null ? SEARCH_URL : 0;

        // The sortName and sortUrl strings travel here, while the Integer sort goes in the numeric
        // call further down.
        collect400000(cursor, 0, 0, languageUrlIndex, languageUrl, sortNameIndex, sortName, sortUrlIndex, sortUrl, searchUrlIndex, searchUrl);

        String searchBeforeInjectJs = entity.getSearchBeforeInjectJs();
        int searchBeforeInjectJsIndex = searchBeforeInjectJs != null ? SEARCH_BEFORE_INJECT_JS : 0;

        String searchAfterInjectJs = entity.getSearchAfterInjectJs();
        int searchAfterInjectJsIndex = searchAfterInjectJs != null ? SEARCH_AFTER_INJECT_JS : 0;

        String resultParentRule = entity.getResultParentRule();
        int resultParentRuleIndex = resultParentRule != null ? RESULT_PARENT_RULE : 0;

        String resultPicRule = entity.getResultPicRule();
        int resultPicRuleIndex = resultPicRule != null ? RESULT_PIC_RULE : 0;

        // Only the search script strings travel here; the searchWebview Boolean waits for the
        // closing call.
        collect400000(cursor, 0, 0, searchBeforeInjectJsIndex, searchBeforeInjectJs, searchAfterInjectJsIndex, searchAfterInjectJs, resultParentRuleIndex, resultParentRule, resultPicRuleIndex, resultPicRule);

        String resultNameRule = entity.getResultNameRule();
        int resultNameRuleIndex = resultNameRule != null ? RESULT_NAME_RULE : 0;

        String resultDirectorRule = entity.getResultDirectorRule();
        int resultDirectorRuleIndex = resultDirectorRule != null ? RESULT_DIRECTOR_RULE : 0;

        String resultActorRule = entity.getResultActorRule();
        int resultActorRuleIndex = resultActorRule != null ? RESULT_ACTOR_RULE : 0;

        String resultTypeRule = entity.getResultTypeRule();
        int resultTypeRuleIndex = resultTypeRule != null ? RESULT_TYPE_RULE : 0;

        // Four more result rules. Swapping strings between these calls is harmless as long as each
        // keeps its own id next to its own value.
        collect400000(cursor, 0, 0, resultNameRuleIndex, resultNameRule, resultDirectorRuleIndex, resultDirectorRule, resultActorRuleIndex, resultActorRule, resultTypeRuleIndex, resultTypeRule);

        String resultStatusRule = entity.getResultStatusRule();
        int resultStatusRuleIndex = resultStatusRule != null ? RESULT_STATUS_RULE : 0;

        String resultDesRule = entity.getResultDesRule();
        int resultDesRuleIndex = resultDesRule != null ? RESULT_DES_RULE : 0;

        String detailUrl = entity.getDetailUrl();
        int detailUrlIndex = detailUrl != null ? DETAIL_URL : 0;

        String detailBeforeInjectJs = entity.getDetailBeforeInjectJs();
        int detailBeforeInjectJsIndex = detailBeforeInjectJs != null ? DETAIL_BEFORE_INJECT_JS : 0;

        // This batch straddles the result rules and the first detail strings.
        collect400000(cursor, 0, 0, resultStatusRuleIndex, resultStatusRule, resultDesRuleIndex, resultDesRule, detailUrlIndex, detailUrl, detailBeforeInjectJsIndex, detailBeforeInjectJs);

        String detailAfterInjectJs = entity.getDetailAfterInjectJs();
        int detailAfterInjectJsIndex = detailAfterInjectJs != null ? DETAIL_AFTER_INJECT_JS : 0;

        String detailPicRule = entity.getDetailPicRule();
        int detailPicRuleIndex = detailPicRule != null ? DETAIL_PIC_RULE : 0;

        String detailNameRule = entity.getDetailNameRule();
        int detailNameRuleIndex = detailNameRule != null ? DETAIL_NAME_RULE : 0;

        String detailTypeRule = entity.getDetailTypeRule();
        int detailTypeRuleIndex = detailTypeRule != null ? DETAIL_TYPE_RULE : 0;

        // Detail strings continue. A null rule still keeps its place in the argument list, with id
        // 0.
        collect400000(cursor, 0, 0, detailAfterInjectJsIndex, detailAfterInjectJs, detailPicRuleIndex, detailPicRule, detailNameRuleIndex, detailNameRule, detailTypeRuleIndex, detailTypeRule);

        String detailStatusRule = entity.getDetailStatusRule();
        int detailStatusRuleIndex = detailStatusRule != null ? DETAIL_STATUS_RULE : 0;

        String detailDirectorRule = entity.getDetailDirectorRule();
        int detailDirectorRuleIndex = detailDirectorRule != null ? DETAIL_DIRECTOR_RULE : 0;

        String detailActorRule = entity.getDetailActorRule();
        int detailActorRuleIndex = detailActorRule != null ? DETAIL_ACTOR_RULE : 0;

        String detailDesRule = entity.getDetailDesRule();
        int detailDesRuleIndex = detailDesRule != null ? DETAIL_DES_RULE : 0;

        // Remaining detail text rules, packed four per call like the rest.
        collect400000(cursor, 0, 0, detailStatusRuleIndex, detailStatusRule, detailDirectorRuleIndex, detailDirectorRule, detailActorRuleIndex, detailActorRule, detailDesRuleIndex, detailDesRule);

        String detailDoubanLinkRule = entity.getDetailDoubanLinkRule();
        int detailDoubanLinkRuleIndex = detailDoubanLinkRule != null ? DETAIL_DOUBAN_LINK_RULE : 0;

        String detailPlayLineRule = entity.getDetailPlayLineRule();
        int detailPlayLineRuleIndex = detailPlayLineRule != null ? DETAIL_PLAY_LINE_RULE : 0;

        String detailPlayLineNameRule = entity.getDetailPlayLineNameRule();
        int detailPlayLineNameRuleIndex = detailPlayLineNameRule != null ? DETAIL_PLAY_LINE_NAME_RULE : 0;

        String detailPlayNameRule = entity.getDetailPlayNameRule();
        int detailPlayNameRuleIndex = detailPlayNameRule != null ? DETAIL_PLAY_NAME_RULE : 0;

        // The link rule and the play-line and play-name rules travel together here.
        collect400000(cursor, 0, 0, detailDoubanLinkRuleIndex, detailDoubanLinkRule, detailPlayLineRuleIndex, detailPlayLineRule, detailPlayLineNameRuleIndex, detailPlayLineNameRule, detailPlayNameRuleIndex, detailPlayNameRule);

        String detailPlayUrlRule = entity.getDetailPlayUrlRule();
        int detailPlayUrlRuleIndex = detailPlayUrlRule != null ? DETAIL_PLAY_URL_RULE : 0;

        String detailSmartSniffRule = entity.getDetailSmartSniffRule();
        int detailSmartSniffRuleIndex = detailSmartSniffRule != null ? DETAIL_SMART_SNIFF_RULE : 0;

        String group = entity.getGroup();
        int groupIndex = group != null ? GROUP : 0;

        String note = entity.getNote();
        int noteIndex = note != null ? NOTE : 0;

        // Last string batch. detailSmartSniffRule is the string rule, while the detailSmartSniff
        // Boolean is written in the closing call.
        collect400000(cursor, 0, 0, detailPlayUrlRuleIndex, detailPlayUrlRule, detailSmartSniffRuleIndex, detailSmartSniffRule, groupIndex, group, noteIndex, note);

        Integer userAgentType = entity.getUserAgentType();
        // Integer properties keep the same null-to-zero id rule. Their values are unboxed only
        // when the id is nonzero.
        int userAgentTypeIndex = userAgentType != null ? USER_AGENT_TYPE : 0;

        Integer sort = entity.getSort();
        int sortIndex = sort != null ? SORT : 0;

        Boolean enabledExplore = entity.getEnabledExplore();
        // Boolean properties are stored as 1 or 0. A null Boolean gets id 0 and is not stored.
        int enabledExploreIndex = enabledExplore != null ? ENABLED_EXPLORE : 0;

        Boolean exploreWebview = entity.getExploreWebview();
        int exploreWebviewIndex = exploreWebview != null ? EXPLORE_WEBVIEW : 0;

        // Non-closing numeric call, flag 0. The first four pairs fill the unused three-string and
        // one-byte-array slots. The times fill two long slots without a null check. userAgentType
        // takes the third long slot, then sort, enabledExplore and exploreWebview fill the three
        // int slots. Example: exploreWebview false gives (EXPLORE_WEBVIEW, 0), while null gives
        // (0, 0). The index test comes first in each condition, so a null is never unboxed.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, UPDATE_TIME, entity.getUpdateTime(), CREATE_TIME, entity.getCreateTime(), userAgentTypeIndex, userAgentTypeIndex != 0 ? userAgentType : 0, sortIndex, sortIndex != 0 ? sort : 0, enabledExploreIndex, enabledExploreIndex != 0 && enabledExplore ? 1 : 0, exploreWebviewIndex, exploreWebviewIndex != 0 && exploreWebview ? 1 : 0, 0, 0.0F, 0, 0.0);

        // These five Booleans all go into the closing call. Three of them take its long slots,
        // because it has only three int slots.
        Boolean searchWebview = entity.getSearchWebview();
        int searchWebviewIndex = searchWebview != null ? SEARCH_WEBVIEW : 0;

        Boolean detailWebview = entity.getDetailWebview();
        int detailWebviewIndex = detailWebview != null ? DETAIL_WEBVIEW : 0;

        Boolean detailSmartSniff = entity.getDetailSmartSniff();
        int detailSmartSniffIndex = detailSmartSniff != null ? DETAIL_SMART_SNIFF : 0;

        Boolean isActive = entity.isActive();
        int isActiveIndex = isActive != null ? IS_ACTIVE : 0;

        Boolean enable = entity.getEnable();
        int enableIndex = enable != null ? ENABLE : 0;

        // Closing call: carries the entity's id and flag 2 and returns the stored id.
        // searchWebview, detailWebview and detailSmartSniff fill the long slots, isActive and
        // enable take two int slots, and the third int, float and double slots stay 0. With an id
        // of 0, ObjectBox assigns a new id.
        long pk = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, searchWebviewIndex, searchWebviewIndex != 0 && searchWebview ? 1 : 0, detailWebviewIndex, detailWebviewIndex != 0 && detailWebview ? 1 : 0, detailSmartSniffIndex, detailSmartSniffIndex != 0 && detailSmartSniff ? 1 : 0, isActiveIndex, isActiveIndex != 0 && isActive ? 1 : 0, enableIndex, enableIndex != 0 && enable ? 1 : 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Copying pk onto the entity makes a later put of the same object update this record.
        entity.setId(pk);

        return pk;
    }

    /**
     * Gives the store a way to build this cursor around a native cursor handle within a
     * transaction.
     */
    public static final class SuperVideoSourceCursorFactory implements CursorFactory<DbSuperVideoSource> {
        @Override
        public Cursor<DbSuperVideoSource> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbSuperVideoSourceCursor(tx, cursor, boxStore);
        }
    }
}
