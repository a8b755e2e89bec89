package com.lanritor.video.dbentity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * 超级数据源数据库实体 游标
 */
public final class DbSuperVideoSourceCursor extends Cursor<DbSuperVideoSource> {

    public static final DbSuperVideoSourceEntityInfo.DbSuperVideoSourceIdGetter ID_GETTER = DbSuperVideoSourceEntityInfo.idGetter;

    public static final int KEY = DbSuperVideoSourceEntityInfo.keyProperty.c;
    public static final int NAME = DbSuperVideoSourceEntityInfo.nameProperty.c;
    public static final int ICON = DbSuperVideoSourceEntityInfo.iconProperty.c;
    public static final int AUTHOR = DbSuperVideoSourceEntityInfo.authorProperty.c;
    public static final int BASE_URL = DbSuperVideoSourceEntityInfo.baseUrlProperty.c;
    public static final int USER_AGENT_TYPE = DbSuperVideoSourceEntityInfo.userAgentTypeProperty.c;
    public static final int USER_AGENT = DbSuperVideoSourceEntityInfo.userAgentProperty.c;
    public static final int ENABLED_EXPLORE = DbSuperVideoSourceEntityInfo.enabledExploreProperty.c;
    public static final int EXPLORE_URL = DbSuperVideoSourceEntityInfo.exploreUrlProperty.c;
    public static final int EXPLORE_WEBVIEW = DbSuperVideoSourceEntityInfo.exploreWebviewProperty.c;
    public static final int CLASS_NAME = DbSuperVideoSourceEntityInfo.classNameProperty.c;
    public static final int CLASS_URL = DbSuperVideoSourceEntityInfo.classUrlProperty.c;
    public static final int TYPE_NAME = DbSuperVideoSourceEntityInfo.typeNameProperty.c;
    public static final int TYPE_URL = DbSuperVideoSourceEntityInfo.typeUrlProperty.c;
    public static final int AREA_NAME = DbSuperVideoSourceEntityInfo.areaNameProperty.c;
    public static final int AREA_URL = DbSuperVideoSourceEntityInfo.areaUrlProperty.c;
    public static final int YEAR_NAME = DbSuperVideoSourceEntityInfo.yearNameProperty.c;
    public static final int YEAR_URL = DbSuperVideoSourceEntityInfo.yearUrlProperty.c;
    public static final int LANGUAGE_NAME = DbSuperVideoSourceEntityInfo.languageNameProperty.c;
    public static final int LANGUAGE_URL = DbSuperVideoSourceEntityInfo.languageUrlProperty.c;
    public static final int SORT_NAME = DbSuperVideoSourceEntityInfo.sortNameProperty.c;
    public static final int SORT_URL = DbSuperVideoSourceEntityInfo.sortUrlProperty.c;
    public static final int SEARCH_URL = DbSuperVideoSourceEntityInfo.searchUrlProperty.c;
    public static final int SEARCH_WEBVIEW = DbSuperVideoSourceEntityInfo.searchWebviewProperty.c;
    public static final int SEARCH_BEFORE_INJECT_JS = DbSuperVideoSourceEntityInfo.searchBeforeInjectJsProperty.c;
    public static final int SEARCH_AFTER_INJECT_JS = DbSuperVideoSourceEntityInfo.searchAfterInjectJsProperty.c;
    public static final int RESULT_PARENT_RULE = DbSuperVideoSourceEntityInfo.resultParentRuleProperty.c;
    public static final int RESULT_PIC_RULE = DbSuperVideoSourceEntityInfo.resultPicRuleProperty.c;
    public static final int RESULT_NAME_RULE = DbSuperVideoSourceEntityInfo.resultNameRuleProperty.c;
    public static final int RESULT_DIRECTOR_RULE = DbSuperVideoSourceEntityInfo.resultDirectorRuleProperty.c;
    public static final int RESULT_ACTOR_RULE = DbSuperVideoSourceEntityInfo.resultActorRuleProperty.c;
    public static final int RESULT_TYPE_RULE = DbSuperVideoSourceEntityInfo.resultTypeRuleProperty.c;
    public static final int RESULT_STATUS_RULE = DbSuperVideoSourceEntityInfo.resultStatusRuleProperty.c;
    public static final int RESULT_DES_RULE = DbSuperVideoSourceEntityInfo.resultDesRuleProperty.c;
    public static final int DETAIL_URL = DbSuperVideoSourceEntityInfo.detailUrlProperty.c;
    public static final int DETAIL_WEBVIEW = DbSuperVideoSourceEntityInfo.detailWebviewProperty.c;
    public static final int DETAIL_BEFORE_INJECT_JS = DbSuperVideoSourceEntityInfo.detailBeforeInjectJsProperty.c;
    public static final int DETAIL_AFTER_INJECT_JS = DbSuperVideoSourceEntityInfo.detailAfterInjectJsProperty.c;
    public static final int DETAIL_PIC_RULE = DbSuperVideoSourceEntityInfo.detailPicRuleProperty.c;
    public static final int DETAIL_NAME_RULE = DbSuperVideoSourceEntityInfo.detailNameRuleProperty.c;
    public static final int DETAIL_TYPE_RULE = DbSuperVideoSourceEntityInfo.detailTypeRuleProperty.c;
    public static final int DETAIL_STATUS_RULE = DbSuperVideoSourceEntityInfo.detailStatusRuleProperty.c;
    public static final int DETAIL_DIRECTOR_RULE = DbSuperVideoSourceEntityInfo.detailDirectorRuleProperty.c;
    public static final int DETAIL_ACTOR_RULE = DbSuperVideoSourceEntityInfo.detailActorRuleProperty.c;
    public static final int DETAIL_DES_RULE = DbSuperVideoSourceEntityInfo.detailDesRuleProperty.c;
    public static final int DETAIL_DOUBAN_LINK_RULE = DbSuperVideoSourceEntityInfo.detailDoubanLinkRuleProperty.c;
    public static final int DETAIL_PLAY_LINE_RULE = DbSuperVideoSourceEntityInfo.detailPlayLineRuleProperty.c;
    public static final int DETAIL_PLAY_LINE_NAME_RULE = DbSuperVideoSourceEntityInfo.detailPlayLineNameRuleProperty.c;
    public static final int DETAIL_PLAY_NAME_RULE = DbSuperVideoSourceEntityInfo.detailPlayNameRuleProperty.c;
    public static final int DETAIL_PLAY_URL_RULE = DbSuperVideoSourceEntityInfo.detailPlayUrlRuleProperty.c;
    public static final int DETAIL_SMART_SNIFF_RULE = DbSuperVideoSourceEntityInfo.detailSmartSniffRuleProperty.c;
    public static final int DETAIL_SMART_SNIFF = DbSuperVideoSourceEntityInfo.detailSmartSniffProperty.c;
    public static final int GROUP = DbSuperVideoSourceEntityInfo.groupProperty.c;
    public static final int SORT = DbSuperVideoSourceEntityInfo.sortProperty.c;
    public static final int IS_ACTIVE = DbSuperVideoSourceEntityInfo.isActiveProperty.c;
    public static final int ENABLE = DbSuperVideoSourceEntityInfo.enableProperty.c;
    public static final int NOTE = DbSuperVideoSourceEntityInfo.noteProperty.c;
    public static final int UPDATE_TIME = DbSuperVideoSourceEntityInfo.updateTimeProperty.c;
    public static final int CREATE_TIME = DbSuperVideoSourceEntityInfo.createTimeProperty.c;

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
        int keyIndex = key != null ? KEY : 0;

        String name = entity.getName();
        int nameIndex = name != null ? NAME : 0;

        String icon = entity.getIcon();
        int iconIndex = icon != null ? ICON : 0;

        String author = entity.getAuthor();
        int authorIndex = author != null ? AUTHOR : 0;

        collect400000(cursor, 0, 1, keyIndex, key, nameIndex, name, iconIndex, icon, authorIndex, author);

        String baseUrl = entity.getBaseUrl();
        int baseUrlIndex = baseUrl != null ? BASE_URL : 0;

        String userAgent = entity.getUserAgent();
        int userAgentIndex = userAgent != null ? USER_AGENT : 0;

        String exploreUrl = entity.getExploreUrl();
        int exploreUrlIndex = exploreUrl != null ? EXPLORE_URL : 0;

        String className = entity.getClassName();
        int classNameIndex = className != null ? CLASS_NAME : 0;

        collect400000(cursor, 0, 0, baseUrlIndex, baseUrl, userAgentIndex, userAgent, exploreUrlIndex, exploreUrl, classNameIndex, className);

        String classUrl = entity.getClassUrl();
        int classUrlIndex = classUrl != null ? CLASS_URL : 0;

        String typeName = entity.getTypeName();
        int typeNameIndex = typeName != null ? TYPE_NAME : 0;

        String typeUrl = entity.getTypeUrl();
        int typeUrlIndex = typeUrl != null ? TYPE_URL : 0;

        String areaName = entity.getAreaName();
        int areaNameIndex = areaName != null ? AREA_NAME : 0;

        collect400000(cursor, 0, 0, classUrlIndex, classUrl, typeNameIndex, typeName, typeUrlIndex, typeUrl, areaNameIndex, areaName);

        String areaUrl = entity.getAreaUrl();
        int areaUrlIndex = areaUrl != null ? AREA_URL : 0;

        String yearName = entity.getYearName();
        int yearNameIndex = yearName != null ? YEAR_NAME : 0;

        String yearUrl = entity.getYearUrl();
        int yearUrlIndex = yearUrl != null ? YEAR_URL : 0;

        String languageName = entity.getLanguageName();
        int languageNameIndex = languageName != null ? LANGUAGE_NAME : 0;

        collect400000(cursor, 0, 0, areaUrlIndex, areaUrl, yearNameIndex, yearName, yearUrlIndex, yearUrl, languageNameIndex, languageName);

        String languageUrl = entity.getLanguageUrl();
        int languageUrlIndex = languageUrl != null ? LANGUAGE_URL : 0;

        String sortName = entity.getSortName();
        int sortNameIndex = sortName != null ? SORT_NAME : 0;

        String sortUrl = entity.getSortUrl();
        int sortUrlIndex = sortUrl != null ? SORT_URL : 0;

        String searchUrl = entity.getSearchUrl();
        int searchUrlIndex = searchUrl != null ? SEARCH_URL : 0;

        collect400000(cursor, 0, 0, languageUrlIndex, languageUrl, sortNameIndex, sortName, sortUrlIndex, sortUrl, searchUrlIndex, searchUrl);

        String searchBeforeInjectJs = entity.getSearchBeforeInjectJs();
        int searchBeforeInjectJsIndex = searchBeforeInjectJs != null ? SEARCH_BEFORE_INJECT_JS : 0;

        String searchAfterInjectJs = entity.getSearchAfterInjectJs();
        int searchAfterInjectJsIndex = searchAfterInjectJs != null ? SEARCH_AFTER_INJECT_JS : 0;

        String resultParentRule = entity.getResultParentRule();
        int resultParentRuleIndex = resultParentRule != null ? RESULT_PARENT_RULE : 0;

        String resultPicRule = entity.getResultPicRule();
        int resultPicRuleIndex = resultPicRule != null ? RESULT_PIC_RULE : 0;

        collect400000(cursor, 0, 0, searchBeforeInjectJsIndex, searchBeforeInjectJs, searchAfterInjectJsIndex, searchAfterInjectJs, resultParentRuleIndex, resultParentRule, resultPicRuleIndex, resultPicRule);

        String resultNameRule = entity.getResultNameRule();
        int resultNameRuleIndex = resultNameRule != null ? RESULT_NAME_RULE : 0;

        String resultDirectorRule = entity.getResultDirectorRule();
        int resultDirectorRuleIndex = resultDirectorRule != null ? RESULT_DIRECTOR_RULE : 0;

        String resultActorRule = entity.getResultActorRule();
        int resultActorRuleIndex = resultActorRule != null ? RESULT_ACTOR_RULE : 0;

        String resultTypeRule = entity.getResultTypeRule();
        int resultTypeRuleIndex = resultTypeRule != null ? RESULT_TYPE_RULE : 0;

        collect400000(cursor, 0, 0, resultNameRuleIndex, resultNameRule, resultDirectorRuleIndex, resultDirectorRule, resultActorRuleIndex, resultActorRule, resultTypeRuleIndex, resultTypeRule);

        String resultStatusRule = entity.getResultStatusRule();
        int resultStatusRuleIndex = resultStatusRule != null ? RESULT_STATUS_RULE : 0;

        String resultDesRule = entity.getResultDesRule();
        int resultDesRuleIndex = resultDesRule != null ? RESULT_DES_RULE : 0;

        String detailUrl = entity.getDetailUrl();
        int detailUrlIndex = detailUrl != null ? DETAIL_URL : 0;

        String detailBeforeInjectJs = entity.getDetailBeforeInjectJs();
        int detailBeforeInjectJsIndex = detailBeforeInjectJs != null ? DETAIL_BEFORE_INJECT_JS : 0;

        collect400000(cursor, 0, 0, resultStatusRuleIndex, resultStatusRule, resultDesRuleIndex, resultDesRule, detailUrlIndex, detailUrl, detailBeforeInjectJsIndex, detailBeforeInjectJs);

        String detailAfterInjectJs = entity.getDetailAfterInjectJs();
        int detailAfterInjectJsIndex = detailAfterInjectJs != null ? DETAIL_AFTER_INJECT_JS : 0;

        String detailPicRule = entity.getDetailPicRule();
        int detailPicRuleIndex = detailPicRule != null ? DETAIL_PIC_RULE : 0;

        String detailNameRule = entity.getDetailNameRule();
        int detailNameRuleIndex = detailNameRule != null ? DETAIL_NAME_RULE : 0;

        String detailTypeRule = entity.getDetailTypeRule();
        int detailTypeRuleIndex = detailTypeRule != null ? DETAIL_TYPE_RULE : 0;

        collect400000(cursor, 0, 0, detailAfterInjectJsIndex, detailAfterInjectJs, detailPicRuleIndex, detailPicRule, detailNameRuleIndex, detailNameRule, detailTypeRuleIndex, detailTypeRule);

        String detailStatusRule = entity.getDetailStatusRule();
        int detailStatusRuleIndex = detailStatusRule != null ? DETAIL_STATUS_RULE : 0;

        String detailDirectorRule = entity.getDetailDirectorRule();
        int detailDirectorRuleIndex = detailDirectorRule != null ? DETAIL_DIRECTOR_RULE : 0;

        String detailActorRule = entity.getDetailActorRule();
        int detailActorRuleIndex = detailActorRule != null ? DETAIL_ACTOR_RULE : 0;

        String detailDesRule = entity.getDetailDesRule();
        int detailDesRuleIndex = detailDesRule != null ? DETAIL_DES_RULE : 0;

        collect400000(cursor, 0, 0, detailStatusRuleIndex, detailStatusRule, detailDirectorRuleIndex, detailDirectorRule, detailActorRuleIndex, detailActorRule, detailDesRuleIndex, detailDesRule);

        String detailDoubanLinkRule = entity.getDetailDoubanLinkRule();
        int detailDoubanLinkRuleIndex = detailDoubanLinkRule != null ? DETAIL_DOUBAN_LINK_RULE : 0;

        String detailPlayLineRule = entity.getDetailPlayLineRule();
        int detailPlayLineRuleIndex = detailPlayLineRule != null ? DETAIL_PLAY_LINE_RULE : 0;

        String detailPlayLineNameRule = entity.getDetailPlayLineNameRule();
        int detailPlayLineNameRuleIndex = detailPlayLineNameRule != null ? DETAIL_PLAY_LINE_NAME_RULE : 0;

        String detailPlayNameRule = entity.getDetailPlayNameRule();
        int detailPlayNameRuleIndex = detailPlayNameRule != null ? DETAIL_PLAY_NAME_RULE : 0;

        collect400000(cursor, 0, 0, detailDoubanLinkRuleIndex, detailDoubanLinkRule, detailPlayLineRuleIndex, detailPlayLineRule, detailPlayLineNameRuleIndex, detailPlayLineNameRule, detailPlayNameRuleIndex, detailPlayNameRule);

        String detailPlayUrlRule = entity.getDetailPlayUrlRule();
        int detailPlayUrlRuleIndex = detailPlayUrlRule != null ? DETAIL_PLAY_URL_RULE : 0;

        String detailSmartSniffRule = entity.getDetailSmartSniffRule();
        int detailSmartSniffRuleIndex = detailSmartSniffRule != null ? DETAIL_SMART_SNIFF_RULE : 0;

        String group = entity.getGroup();
        int groupIndex = group != null ? GROUP : 0;

        String note = entity.getNote();
        int noteIndex = note != null ? NOTE : 0;

        collect400000(cursor, 0, 0, detailPlayUrlRuleIndex, detailPlayUrlRule, detailSmartSniffRuleIndex, detailSmartSniffRule, groupIndex, group, noteIndex, note);

        Integer userAgentType = entity.getUserAgentType();
        int userAgentTypeIndex = userAgentType != null ? USER_AGENT_TYPE : 0;

        Integer sort = entity.getSort();
        int sortIndex = sort != null ? SORT : 0;

        Boolean enabledExplore = entity.getEnabledExplore();
        int enabledExploreIndex = enabledExplore != null ? ENABLED_EXPLORE : 0;

        Boolean exploreWebview = entity.getExploreWebview();
        int exploreWebviewIndex = exploreWebview != null ? EXPLORE_WEBVIEW : 0;

        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, UPDATE_TIME, entity.getUpdateTime(), CREATE_TIME, entity.getCreateTime(), userAgentTypeIndex, userAgentTypeIndex != 0 ? userAgentType : 0, sortIndex, sortIndex != 0 ? sort : 0, enabledExploreIndex, enabledExploreIndex != 0 && enabledExplore ? 1 : 0, exploreWebviewIndex, exploreWebviewIndex != 0 && exploreWebview ? 1 : 0, 0, 0.0F, 0, 0.0);

        Boolean searchWebview = entity.getSearchWebview();
        int searchWebviewIndex = searchWebview != null ? SEARCH_WEBVIEW : 0;

        Boolean detailWebview = entity.getDetailWebview();
        int detailWebviewIndex = detailWebview != null ? DETAIL_WEBVIEW : 0;

        Boolean detailSmartSniff = entity.getDetailSmartSniff();
        int detailSmartSniffIndex = detailSmartSniff != null ? DETAIL_SMART_SNIFF : 0;

        Boolean isActive = entity.getIsActive();
        int isActiveIndex = isActive != null ? IS_ACTIVE : 0;

        Boolean enable = entity.getEnable();
        int enableIndex = enable != null ? ENABLE : 0;

        long pk = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, searchWebviewIndex, searchWebviewIndex != 0 && searchWebview ? 1 : 0, detailWebviewIndex, detailWebviewIndex != 0 && detailWebview ? 1 : 0, detailSmartSniffIndex, detailSmartSniffIndex != 0 && detailSmartSniff ? 1 : 0, isActiveIndex, isActiveIndex != 0 && isActive ? 1 : 0, enableIndex, enableIndex != 0 && enable ? 1 : 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(pk);

        return pk;
    }

    public static final class SuperVideoSourceCursorFactory implements CursorFactory<DbSuperVideoSource> {
        @Override
        public Cursor<DbSuperVideoSource> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbSuperVideoSourceCursor(tx, cursor, boxStore);
        }
    }
}
