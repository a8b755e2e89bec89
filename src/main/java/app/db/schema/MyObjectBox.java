/*
 * Describes the database layout in code. buildSchemaBytes writes every entity and property into
 * one shared ModelBuilder, each with a numeric id and a long uid, and returns the model as bytes.
 * builder passes those bytes to a BoxStoreBuilder and registers one entity info for each defined
 * entity. The define methods run in turn: each opens an entity, adds its properties and closes it
 * with entityDone before the next one begins. Every last-id value repeats the id and uid of the
 * highest-numbered item it covers, so an id must always be changed together with its uid and with
 * the matching last-id call.
 */
package app.db.schema;

import com.lanritor.video.dbentity.DbBackup_;
import com.lanritor.video.dbentity.DbCollectProperties;
import com.lanritor.video.dbentity.DbDownLoadProperties;
import com.lanritor.video.dbentity.DbErrorPlayUrlProperties;
import com.lanritor.video.dbentity.DbHistoryProperties;
import com.lanritor.video.dbentity.DbLiveGroupProperties;
import com.lanritor.video.dbentity.DbLiveItemProperties;
import com.lanritor.video.dbentity.DbLiveUrlsProperties;
import com.lanritor.video.dbentity.DbLiveProperties;
import com.lanritor.video.dbentity.DbParseSourceEntityInfo;
import com.lanritor.video.dbentity.DbSuperVideoSourceEntityInfo;
import com.lanritor.video.dbentity.DbTvBoxEntityInfo;
import com.lanritor.video.dbentity.DbVideoSourceEntityInfo;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * ObjectBox schema definition for the video app.
 */
public class MyObjectBox {

    /**
     * Creates the store builder with the schema model and all entity infos registered.
     */
    public static BoxStoreBuilder builder() {
        // The model bytes are passed in first. The infos registered after them cover the same
        // thirteen entities that buildSchemaBytes defines, in the same order.
        BoxStoreBuilder module = new BoxStoreBuilder(buildSchemaBytes());
        module.entity(DbCollectProperties.instance);
        module.entity(DbDownLoadProperties.instance);
        module.entity(DbErrorPlayUrlProperties.instance);
        module.entity(DbHistoryProperties.instance);
        module.entity(DbLiveProperties.instance);
        module.entity(DbLiveGroupProperties.instance);
        module.entity(DbLiveItemProperties.instance);
        module.entity(DbLiveUrlsProperties.instance);
        module.entity(DbParseSourceEntityInfo.instance);
        module.entity(DbSuperVideoSourceEntityInfo.instance);
        module.entity(DbTvBoxEntityInfo.instance);
        module.entity(DbVideoSourceEntityInfo.instance);
        // DbBackup's info is reached through a holder named differently from the other twelve, but
        // it pairs with defineDbBackup in the same way.
        module.entity(DbBackup_.__INSTANCE);
        // The builder is returned before it is built, so callers can add further settings before
        // creating the store.
        return module;
    }

    /**
     * Builds the binary model describing every entity and its properties.
     */
    public static byte[] buildSchemaBytes() {
        ModelBuilder schema = new ModelBuilder();
        // Entity id 16, with this uid, belongs to DbBackup, the highest entity id in use. Ids 4, 6
        // and 8 belong to no entity here, so this value follows the largest id, not the entity
        // count of thirteen.
        schema.lastEntityId(16, 4427814344144109995L);
        // No property here declares an index and no entity declares a relation, so both of these
        // last ids stay at zero.
        schema.lastIndexId(0, 0L);
        schema.lastRelationId(0, 0L);

        // Each call adds one complete entity to the shared builder; the entity order matches the
        // registration order in builder.
        defineDbCollect(schema);
        defineDbDownLoad(schema);
        defineDbErrorPlayUrl(schema);
        defineDbHistory(schema);
        defineDbLive(schema);
        defineDbLiveGroup(schema);
        defineDbLiveItem(schema);
        defineDbLiveUrls(schema);
        defineDbParseSource(schema);
        defineDbSuperVideoSource(schema);
        defineDbTvBox(schema);
        defineDbVideoSource(schema);
        defineDbBackup(schema);

        // Turns the collected definitions into the byte form that builder hands to the
        // BoxStoreBuilder constructor.
        return schema.build();
    }

    /**
     * DbCollect has entity id 2. Its ten properties use ids 1, 2 and 4 to 11, and none uses 3.
     * sourceKey carries 11 even though it is listed third, so lastPropertyId is 11 with
     * sourceKey's uid.
     */
    public static void defineDbCollect(ModelBuilder schema) {
        ModelBuilder.EntityBuilder e = schema.entity("DbCollect");
        e.id(2, 8170880842690422070L).lastPropertyId(11, 7560911406779045651L);
        e.flags(1);
        // The property named id has property id 1 and is the only one marked flags(1). The same
        // holds in every entity in this file.
        e.property("id", 6).id(1, 6880311515805152284L).flags(1);
        e.property("name", 9).id(2, 9055726022354037237L);
        e.property("sourceKey", 9).id(11, 7560911406779045651L);
        e.property("pic", 9).id(4, 6768052876510163663L);
        e.property("type", 9).id(5, 4184050925129124107L);
        e.property("area", 9).id(6, 6841001292191913298L);
        e.property("status", 9).id(7, 386159394872485020L);
        e.property("jsonStr", 9).id(8, 127254186240791808L);
        e.property("note", 9).id(9, 6023708360630436424L);
        e.property("createTime", 6).id(10, 5194584799112972696L);
        // entityDone closes the entity; every define method ends this way, so no entity is still
        // open when the next define method starts.
        e.entityDone();
    }

    /**
     * DbDownLoad has entity id 3 and fourteen properties numbered 1 to 14 with no gaps. They are
     * listed out of numeric order, with taskId (13) second and linePosition (14) in the middle,
     * and lastPropertyId names 14 with linePosition's uid.
     */
    public static void defineDbDownLoad(ModelBuilder schema) {
        ModelBuilder.EntityBuilder e = schema.entity("DbDownLoad");
        e.id(3, 7543799741550167026L).lastPropertyId(14, 1507316760484272374L);
        e.flags(1);
        e.property("id", 6).id(1, 1585784104843684792L).flags(1);
        e.property("taskId", 6).id(13, 2515143038363368260L).flags(2);
        e.property("name", 9).id(2, 1938816482846191799L);
        e.property("pic", 9).id(3, 1729424169573109784L);
        e.property("type", 9).id(4, 7353995419582288579L);
        e.property("area", 9).id(5, 8224422568212960136L);
        e.property("status", 9).id(6, 6027472911851249131L);
        e.property("linePosition", 5).id(14, 1507316760484272374L).flags(2);
        e.property("partName", 9).id(7, 257973154028256707L);
        e.property("partIndex", 5).id(8, 2241510625550448157L).flags(2);
        e.property("current", 6).id(9, 3566970971735173518L).flags(2);
        e.property("jsonStr", 9).id(10, 3593372118243599457L);
        e.property("note", 9).id(11, 2130326038160541072L);
        e.property("createTime", 6).id(12, 9053390317055929156L);
        e.entityDone();
    }

    /**
     * DbErrorPlayUrl has entity id 11 and six properties with ids 1 to 6. parseKey holds the
     * highest id, 6, although it is listed third, which is why lastPropertyId is 6 with parseKey's
     * uid.
     */
    public static void defineDbErrorPlayUrl(ModelBuilder schema) {
        ModelBuilder.EntityBuilder e = schema.entity("DbErrorPlayUrl");
        e.id(11, 7161636534325856043L).lastPropertyId(6, 7325416626273131580L);
        e.flags(1);
        e.property("id", 6).id(1, 5856452148479476966L).flags(1);
        e.property("url", 9).id(2, 4184213526532977560L);
        e.property("parseKey", 9).id(6, 7325416626273131580L);
        e.property("note", 9).id(3, 3123500796142024296L);
        e.property("updateTime", 6).id(4, 3081808560580424542L);
        e.property("createTime", 6).id(5, 6444097842058700149L);
        e.entityDone();
    }

    /**
     * DbHistory has entity id 1, the lowest here. Its thirteen properties hold ids 1 to 13; type,
     * area, status and linePosition take 10 to 13 and are listed before partName at 4. It repeats
     * DbDownLoad's property names apart from taskId, with the same type codes and the same
     * flags(2) on linePosition, partIndex and current, but every uid is different.
     */
    public static void defineDbHistory(ModelBuilder schema) {
        ModelBuilder.EntityBuilder e = schema.entity("DbHistory");
        e.id(1, 1399637581837228821L).lastPropertyId(13, 3351456508326106085L);
        e.flags(1);
        e.property("id", 6).id(1, 6388321051805267143L).flags(1);
        e.property("name", 9).id(2, 6007727052563150319L);
        e.property("pic", 9).id(3, 5557415986321272082L);
        e.property("type", 9).id(10, 5823004525362395751L);
        e.property("area", 9).id(11, 6039821559426578604L);
        e.property("status", 9).id(12, 2679764512471425504L);
        e.property("linePosition", 5).id(13, 3351456508326106085L).flags(2);
        e.property("partName", 9).id(4, 360366752212510554L);
        e.property("partIndex", 5).id(5, 8771695884638249139L).flags(2);
        e.property("current", 6).id(6, 4147749500953696914L).flags(2);
        e.property("jsonStr", 9).id(7, 3854652274148662957L);
        e.property("note", 9).id(8, 4362035081403363853L);
        e.property("createTime", 6).id(9, 5141752063471896885L);
        e.entityDone();
    }

    /**
     * DbLive has entity id 15. Its sixteen properties use ids 1 and 3 to 17, with 2 unused, and
     * createTime holds the last id, 17. Only enable has flags(2).
     */
    public static void defineDbLive(ModelBuilder schema) {
        ModelBuilder.EntityBuilder e = schema.entity("DbLive");
        e.id(15, 5181212416788142356L).lastPropertyId(17, 2072560816475734132L);
        e.flags(1);
        e.property("id", 6).id(1, 5842377584393168384L).flags(1);
        e.property("subTvboxUrlName", 9).id(3, 4621772576190711924L);
        e.property("subTvboxUrl", 9).id(4, 1162227151840998716L);
        e.property("subLiveUrlName", 9).id(5, 2739777613947449800L);
        e.property("subLiveUrl", 9).id(6, 8500508516253235484L);
        e.property("epg", 9).id(7, 1549625717404542110L);
        e.property("logo", 9).id(8, 8535490884838167021L);
        e.property("name", 9).id(9, 3840808210546909674L);
        e.property("playerType", 5).id(10, 6029683061566046916L);
        e.property("type", 5).id(11, 3752216768434493013L);
        e.property("ua", 9).id(12, 3096415932627939714L);
        e.property("sort", 5).id(13, 6402334055483932936L);
        e.property("enable", 1).id(14, 1013357545242742740L).flags(2);
        e.property("note", 9).id(15, 5938206429526585822L);
        e.property("updateTime", 6).id(16, 3760638890898991217L);
        e.property("createTime", 6).id(17, 2072560816475734132L);
        e.entityDone();
    }

    /**
     * DbLiveGroup has entity id 12 and eleven properties numbered 1 to 11 in the order they are
     * declared, so lastPropertyId is createTime's 11. hide has no flags, while enable, which has
     * the same type code, has flags(2).
     */
    public static void defineDbLiveGroup(ModelBuilder schema) {
        ModelBuilder.EntityBuilder e = schema.entity("DbLiveGroup");
        e.id(12, 7300902093796020854L).lastPropertyId(11, 6206277715877101479L);
        e.flags(1);
        e.property("id", 6).id(1, 3952884957192957675L).flags(1);
        e.property("subUrlName", 9).id(2, 6232993153489199070L);
        e.property("subUrl", 9).id(3, 5506705439519728605L);
        e.property("name", 9).id(4, 9198418630839392231L);
        e.property("pwd", 9).id(5, 2717296626302401760L);
        e.property("hide", 1).id(6, 9201046559061699938L);
        e.property("sort", 5).id(7, 7875014749465599962L);
        e.property("enable", 1).id(8, 1673984169080632225L).flags(2);
        e.property("note", 9).id(9, 3974615361708030973L);
        e.property("updateTime", 6).id(10, 8121483900031271036L);
        e.property("createTime", 6).id(11, 6206277715877101479L);
        e.entityDone();
    }

    /**
     * DbLiveItem has entity id 13. Its seventeen properties use ids 1, 2 and 5 to 19, with 3 and 4
     * absent. The four sub…Url fields take 16 to 19, so subLiveUrl's 19 is the last id.
     */
    public static void defineDbLiveItem(ModelBuilder schema) {
        ModelBuilder.EntityBuilder e = schema.entity("DbLiveItem");
        e.id(13, 7587017150828729914L).lastPropertyId(19, 6619177248761529124L);
        e.flags(1);
        e.property("id", 6).id(1, 5444586854665026496L).flags(1);
        // groupId is an ordinary property; this model declares no relation for it.
        e.property("groupId", 6).id(2, 7109539747039522018L);
        e.property("subTvboxUrlName", 9).id(16, 3248356216552437124L);
        e.property("subTvboxUrl", 9).id(17, 378837572794830858L);
        e.property("subLiveUrlName", 9).id(18, 1061749901774125564L);
        e.property("subLiveUrl", 9).id(19, 6619177248761529124L);
        e.property("name", 9).id(5, 5615311353221339580L);
        e.property("logo", 9).id(6, 2565733455072395304L);
        e.property("epg", 9).id(7, 105599439807921141L);
        e.property("pwd", 9).id(8, 4387123608698678200L);
        e.property("hide", 1).id(9, 5627446055195395817L);
        e.property("sort", 5).id(10, 4353469570905426652L);
        e.property("isActive", 1).id(11, 6710667342125638900L).flags(2);
        e.property("enable", 1).id(12, 4755205216467582248L).flags(2);
        e.property("note", 9).id(13, 1847854484766822567L);
        e.property("updateTime", 6).id(14, 1487879888049665731L);
        e.property("createTime", 6).id(15, 5901312848916729687L);
        e.entityDone();
    }

    /**
     * DbLiveUrls has entity id 14 and is laid out like DbLiveItem. Ids 3 and 4 are absent, the
     * four sub…Url fields take 17 to 20, and subLiveUrl's 20 is the last id. itemId at 2 is an
     * ordinary property, just like groupId.
     */
    public static void defineDbLiveUrls(ModelBuilder schema) {
        ModelBuilder.EntityBuilder e = schema.entity("DbLiveUrls");
        e.id(14, 2150544972435735182L).lastPropertyId(20, 4346769225587459681L);
        e.flags(1);
        e.property("id", 6).id(1, 1444593414915631758L).flags(1);
        e.property("itemId", 6).id(2, 6407645693884688688L);
        e.property("subTvboxUrlName", 9).id(17, 1906928684898043523L);
        e.property("subTvboxUrl", 9).id(18, 5529089278009333376L);
        e.property("subLiveUrlName", 9).id(19, 8516162393787455587L);
        e.property("subLiveUrl", 9).id(20, 4346769225587459681L);
        e.property("name", 9).id(5, 8226997660043549366L);
        e.property("url", 9).id(6, 1540945106480119774L);
        e.property("videoType", 5).id(7, 6585090230037657198L);
        e.property("ua", 9).id(8, 2194820494155692293L);
        e.property("pwd", 9).id(9, 4685215219063436240L);
        e.property("hide", 1).id(10, 8511924961897730213L);
        e.property("sort", 5).id(11, 1266892552239903125L);
        e.property("isActive", 1).id(12, 7900497007548877708L).flags(2);
        e.property("enable", 1).id(13, 7586477179747447416L).flags(2);
        e.property("note", 9).id(14, 8718287950473537187L);
        e.property("updateTime", 6).id(15, 3789900500467781349L);
        e.property("createTime", 6).id(16, 3965431434910027161L);
        e.entityDone();
    }

    /**
     * DbParseSource has entity id 9. Its eighteen properties take ids 1 to 13 and 16 to 20, with
     * 14 and 15 absent. playUa, playReferer, sniff, builtIn and tvboxUrl hold 16 to 20, and
     * tvboxUrl, declared last, carries the last id, 20.
     */
    public static void defineDbParseSource(ModelBuilder schema) {
        ModelBuilder.EntityBuilder e = schema.entity("DbParseSource");
        e.id(9, 1395962724318268479L).lastPropertyId(20, 6486805782160169235L);
        e.flags(1);
        e.property("id", 6).id(1, 1201253217149079018L).flags(1);
        e.property("key", 9).id(2, 3253818704141090507L);
        e.property("name", 9).id(3, 5381328474209031125L);
        e.property("api", 9).id(4, 7077110678982308874L);
        e.property("playUa", 9).id(16, 4977132888390547963L);
        e.property("playReferer", 9).id(17, 8714160664115598535L);
        e.property("apiDetailParseType", 5).id(5, 5933616359176549791L).flags(2);
        e.property("apiDetailParseTemplate", 5).id(6, 1390188299512652744L).flags(2);
        e.property("group", 9).id(7, 7844203872539061003L);
        e.property("sort", 5).id(8, 4616624595847913340L).flags(2);
        e.property("sniff", 1).id(18, 3250142048795471852L).flags(2);
        e.property("builtIn", 1).id(19, 8890961251400364691L).flags(2);
        e.property("isActive", 1).id(9, 2437689208725018708L).flags(2);
        e.property("enable", 1).id(10, 2954735919426692598L).flags(2);
        e.property("note", 9).id(11, 4474795253148213506L);
        e.property("updateTime", 6).id(12, 8567948257869091435L);
        e.property("createTime", 6).id(13, 1235568526076466811L);
        e.property("tvboxUrl", 9).id(20, 6486805782160169235L);
        e.entityDone();
    }

    /**
     * DbSuperVideoSource has entity id 7 and is the widest entity here, with sixty properties
     * using ids 1 to 61 except 53. The last id, 61, belongs to detailPlayNameRule in the middle of
     * the list, not to createTime at the end, which holds 49.
     */
    public static void defineDbSuperVideoSource(ModelBuilder schema) {
        ModelBuilder.EntityBuilder e = schema.entity("DbSuperVideoSource");
        e.id(7, 7887998013950223892L).lastPropertyId(61, 7726197895626055844L);
        e.flags(1);
        e.property("id", 6).id(1, 7284867958118196413L).flags(1);
        e.property("key", 9).id(2, 3564838984199675746L);
        e.property("name", 9).id(3, 4518146683919172211L);
        // icon takes id 58 although it is listed fourth. Ids above 49 are scattered through the
        // list, so an id can never be inferred from a property's position.
        e.property("icon", 9).id(58, 957212532893049044L);
        e.property("author", 9).id(4, 7225593750594592700L);
        e.property("baseUrl", 9).id(5, 6901202766576557926L);
        e.property("userAgentType", 5).id(59, 177402745060824760L).flags(2);
        e.property("userAgent", 9).id(6, 6681149044128631204L);
        e.property("enabledExplore", 1).id(7, 365127393421302903L).flags(2);
        e.property("exploreUrl", 9).id(8, 8146783299419403439L);
        e.property("exploreWebview", 1).id(9, 4077545683454981506L).flags(2);
        e.property("className", 9).id(10, 3656340960249307828L);
        e.property("classUrl", 9).id(11, 7110944466617140930L);
        e.property("typeName", 9).id(12, 8583259356461259988L);
        e.property("typeUrl", 9).id(13, 6916985544345265804L);
        e.property("areaName", 9).id(14, 3427698678563234056L);
        e.property("areaUrl", 9).id(15, 4254370604471681815L);
        e.property("yearName", 9).id(16, 233914124983377078L);
        e.property("yearUrl", 9).id(17, 765022165031731597L);
        e.property("languageName", 9).id(18, 3625568884870183142L);
        e.property("languageUrl", 9).id(19, 738958986971557934L);
        e.property("sortName", 9).id(20, 1721939592000530071L);
        e.property("sortUrl", 9).id(21, 1533425904303136635L);
        e.property("searchUrl", 9).id(22, 5448311464305801276L);
        e.property("searchWebview", 1).id(23, 3754991608405155609L).flags(2);
        e.property("searchBeforeInjectJs", 9).id(54, 1389976665492333301L);
        e.property("searchAfterInjectJs", 9).id(55, 3840728644961262182L);
        e.property("resultParentRule", 9).id(24, 8490101776249826370L);
        e.property("resultPicRule", 9).id(25, 7806117208793044673L);
        e.property("resultNameRule", 9).id(26, 2980340914076813489L);
        e.property("resultDirectorRule", 9).id(50, 884537098924657128L);
        e.property("resultActorRule", 9).id(51, 8677293626561229422L);
        e.property("resultTypeRule", 9).id(27, 7275508300087281870L);
        e.property("resultStatusRule", 9).id(28, 5110319040023910152L);
        e.property("resultDesRule", 9).id(29, 7306953188636134282L);
        e.property("detailUrl", 9).id(30, 2797628074814005986L);
        e.property("detailWebview", 1).id(31, 3966084919890657918L).flags(2);
        e.property("detailBeforeInjectJs", 9).id(56, 5196476775334822354L);
        e.property("detailAfterInjectJs", 9).id(57, 4221309840632732989L);
        e.property("detailPicRule", 9).id(32, 3422141604745268056L);
        e.property("detailNameRule", 9).id(33, 5710913482286576591L);
        e.property("detailTypeRule", 9).id(34, 9033627436871733888L);
        e.property("detailStatusRule", 9).id(35, 7709152276262584524L);
        // detailDirectorRule (37) is listed before detailActorRule (36); ids do not follow listing
        // order even between neighbouring properties.
        e.property("detailDirectorRule", 9).id(37, 7640821297760553055L);
        e.property("detailActorRule", 9).id(36, 7049105589787268008L);
        e.property("detailDesRule", 9).id(38, 194393689473220929L);
        e.property("detailDoubanLinkRule", 9).id(52, 1562191680811286286L);
        e.property("detailPlayLineRule", 9).id(39, 8893739056749252651L);
        e.property("detailPlayLineNameRule", 9).id(60, 6252471602745998593L);
        e.property("detailPlayNameRule", 9).id(61, 7726197895626055844L);
        e.property("detailPlayUrlRule", 9).id(40, 5281729354640376905L);
        e.property("detailSmartSniffRule", 9).id(41, 9198510498549422897L);
        // In this entity, flags(2) appears on userAgentType, the four boolean switches
        // enabledExplore, exploreWebview, searchWebview and detailWebview, and on
        // detailSmartSniff, sort, isActive and enable.
        e.property("detailSmartSniff", 1).id(42, 9016446959161012547L).flags(2);
        e.property("group", 9).id(43, 7978539489970879310L);
        e.property("sort", 5).id(44, 1575492471476057479L).flags(2);
        e.property("isActive", 1).id(45, 2485658596707424896L).flags(2);
        e.property("enable", 1).id(46, 4626412790792195139L).flags(2);
        e.property("note", 9).id(47, 7530826608917911352L);
        e.property("updateTime", 6).id(48, 5595042815214014890L);
        e.property("createTime", 6).id(49, 2151319374610460020L);
        e.entityDone();
    }

    /**
     * DbTvBox has entity id 10 and eight properties. remoteSpiderUrl and localSpiderPath take ids
     * 7 and 8 while being listed right after url, and localSpiderPath's 8 is the last id.
     */
    public static void defineDbTvBox(ModelBuilder schema) {
        ModelBuilder.EntityBuilder e = schema.entity("DbTvBox");
        e.id(10, 5790798778712534084L).lastPropertyId(8, 6777475555219586434L);
        e.flags(1);
        e.property("id", 6).id(1, 6961793787937901625L).flags(1);
        e.property("url", 9).id(2, 163386673810108785L);
        e.property("remoteSpiderUrl", 9).id(7, 5411082746442210349L);
        e.property("localSpiderPath", 9).id(8, 6777475555219586434L);
        e.property("enable", 1).id(3, 2261417640192315552L).flags(2);
        e.property("note", 9).id(4, 4258896981063884855L);
        e.property("updateTime", 6).id(5, 5483564658501847097L);
        e.property("createTime", 6).id(6, 1897299368245420395L);
        e.entityDone();
    }

    /**
     * DbVideoSource has entity id 5. Its thirty-two properties use ids 1 to 33 except 26.
     * quickSearch, declared last, has the highest id, 33, and sort (18), isFound (20), searchable
     * (32) and the tvbox fields sit far from their numeric neighbours.
     */
    public static void defineDbVideoSource(ModelBuilder schema) {
        ModelBuilder.EntityBuilder e = schema.entity("DbVideoSource");
        e.id(5, 5192102398705101383L).lastPropertyId(33, 3350818410412741729L);
        e.flags(1);
        e.property("id", 6).id(1, 7178241902489409839L).flags(1);
        e.property("key", 9).id(2, 7689968711943704073L);
        e.property("name", 9).id(3, 2962911640483692286L);
        e.property("api", 9).id(4, 996485298955337489L);
        e.property("apiSearch", 9).id(5, 4080190473306342644L);
        e.property("apiSearchParseType", 5).id(6, 5246510212040270230L).flags(2);
        e.property("apiSearchParseTemplate", 5).id(7, 3465758694263648820L).flags(2);
        e.property("apiDetail", 9).id(8, 6025226320597147519L);
        e.property("apiDetailParseType", 5).id(9, 3928149809057178969L).flags(2);
        e.property("apiDetailParseTemplate", 5).id(10, 902515020567716123L).flags(2);
        e.property("apiDetailParsePlayUrlTemplate", 5).id(11, 9084199102450120100L).flags(2);
        e.property("apiDetailJiexiUrl", 9).id(12, 922646320405022021L);
        e.property("group", 9).id(13, 5629343604002310719L);
        e.property("sort", 5).id(18, 1454999477819573398L).flags(2);
        e.property("isActive", 1).id(14, 5385760190289129274L).flags(2);
        e.property("enable", 1).id(15, 4053833814764887999L).flags(2);
        e.property("isFound", 1).id(20, 1438215651201429457L).flags(2);
        e.property("note", 9).id(16, 4189952437449408288L);
        e.property("updateTime", 6).id(19, 6350299660101200585L);
        e.property("createTime", 6).id(17, 1892459574423078458L);
        // apiType and searchable carry no flags, unlike every other type-5 property of this
        // entity, all of which have flags(2).
        e.property("apiType", 5).id(21, 6750729779866003224L);
        e.property("searchable", 5).id(32, 1126560247200175415L);
        e.property("tvboxUrl", 9).id(22, 8789744064384312695L);
        e.property("tvboxRemoteSpiderUrl", 9).id(23, 6834931814285875466L);
        e.property("tvboxLocalSpiderPath", 9).id(24, 4975219481174502432L);
        e.property("tvboxExt", 9).id(25, 4043871133165861620L);
        e.property("tvboxSiteRemoteJar", 9).id(30, 699346608793627967L);
        e.property("tvboxSiteLocalJar", 9).id(31, 8931777002296808460L);
        e.property("tvboxClickSelector", 9).id(27, 2112109039897676841L);
        e.property("tvBoxPlayUrl", 9).id(28, 4488594171834313333L);
        e.property("tvBoxParseType", 5).id(29, 2919202292729373767L).flags(2);
        e.property("quickSearch", 1).id(33, 3350818410412741729L).flags(2);
        e.entityDone();
    }

    /**
     * DbBackup has entity id 16, the last entity id recorded in buildSchemaBytes. Its eleven
     * properties run from 1 to 11 in declaration order, ending with version.
     */
    public static void defineDbBackup(ModelBuilder schema) {
        ModelBuilder.EntityBuilder e = schema.entity("DbBackup");
        e.id(16, 4427814344144109995L).lastPropertyId(11, 8877709428919426678L);
        e.flags(1);
        e.property("id", 6).id(1, 2728047102726424564L).flags(1);
        e.property("backupId", 9).id(2, 2190428247668779098L);
        e.property("name", 9).id(3, 153989815298740381L);
        e.property("localPath", 9).id(4, 7978019862953854420L);
        e.property("remotePath", 9).id(5, 6657830961149470902L);
        e.property("sharePath", 9).id(6, 2293858932152490166L);
        e.property("note", 9).id(7, 2151555423027140568L);
        e.property("updateTime", 6).id(8, 2835627815198639589L);
        e.property("createTime", 6).id(9, 7616228816957783137L);
        e.property("type", 5).id(10, 6249361123029595691L);
        e.property("version", 5).id(11, 8877709428919426678L);
        e.entityDone();
    }
}
