/*
 * Gives the screens one entry point for source work, mostly by forwarding each suspend call to
 * RxhttpUtils. The check functions run a test search for TEST_KEYWORD against a source. The import
 * functions download JSON through HttpClient and store the results through DbRepository. The
 * nested function objects wrap a single Spider call or a detail fetch as a suspend
 * (CoroutineScope) lambda, and they read the shared AtomicReference only when invoked. The
 * TypeToken subclasses carry their generic type argument in the class signature for Gson.
 */
package app.source

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.dbentity.DbParseSource
import com.lanritor.video.entity.CatBaseData
import com.lanritor.video.okhttp.RxhttpUtils
import com.github.catvod.crawler.Spider
import com.github.catvod.crawler.SpiderNull
import com.google.gson.reflect.TypeToken
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.CommonData
import com.lanritor.video.entity.CommonParseResult
import com.lanritor.video.entity.CommonSearchData
import com.lanritor.video.entity.TvBoxCategoryData
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.tvbox.bean.PlayContentResultBean
import com.od.config.PathConfig
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import app.spider.SpiderLoader
import app.database.DbRepository
import app.bean.ParseBean
import app.video.parse.toTvBoxDbParseSource
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.video.parse.toDbParseSource
import app.video.parse.toDbSuperVideoSource
import app.video.parser.VideoParser
import com.google.gson.Gson
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.entity.BeiWebResourceData
import com.lanritor.video.entity.CommonParseSource
import http.HttpClient
import http.toAwait

object SourceRepository {
    /**
     * Returns the object itself, so code that uses instance and code that names the object reach
     * the same state.
     */
    val instance get() = this
    // 界面调用的网络入口，实现在 RxhttpUtils
    suspend fun searchVideos(source: DbVideoSource, keyword: String) = RxhttpUtils.search(source, keyword)
    suspend fun fillVideoDetail(detail: VideoDetail) = RxhttpUtils.parseDetail(detail)
    suspend fun fetchContentType(url: String) = RxhttpUtils.getUrlContentType(url)
    /**
     * runCatching turns any exception into null, while the other forwarders let exceptions reach
     * the caller.
     */
    suspend fun fetchSearchHtml(url: String, headers: Map<String, String>) = runCatching { RxhttpUtils.getStringWithHeaders(url, headers) }.getOrNull()
    suspend fun fetchTvBoxCategory(source: DbVideoSource) = RxhttpUtils.getHomeContent(source)
    suspend fun fetchCategoryVideos(source: DbVideoSource, tid: String, pg: String, extend: HashMap<String, String>) =
        RxhttpUtils.category(source, tid, pg, extend)
    suspend fun fetchSourceSquare() = RxhttpUtils.getSourceSquareData()
    suspend fun fetchFilteredVideos(
        source: DbVideoSource, type: Int, classId: String = "", area: String = "", lang: String = "", year: String = "", pg: Int = 1
    ) = RxhttpUtils.fetchCatBaseData(source, type, classId, area, lang, year, pg)!!
    suspend fun buildCategories(catData: CatBaseData?, type: String) = RxhttpUtils.getCategoryList(catData, type)
    suspend fun toVideoDetails(data: CatBaseData, source: DbVideoSource) = RxhttpUtils.convertToVideoDetails(data, source)
    suspend fun testParseSource(source: DbParseSource) = RxhttpUtils.parseUrl(source)
    suspend fun checkParseSource(source: DbParseSource) = RxhttpUtils.checkValidDbParseSource(source)
    suspend fun fetchPlayContent(context: Context, source: DbVideoSource, url: String, flag: String) =
        RxhttpUtils.parseTvboxPlayUrl(context, source, url, flag)
    suspend fun fetchParsedUrl(url: String) = RxhttpUtils.parseSecondParseUrl(url)
    suspend fun parseVideoUrl(source: DbParseSource, url: String) = RxhttpUtils.parseUrl(source, url)
    suspend fun shareParseSources() = RxhttpUtils.shareParseSource()
    suspend fun shareWebSources() = RxhttpUtils.shareWebSource()
    suspend fun shareTvboxSources() = RxhttpUtils.shareSource()

    // one-argument checks of the source screens: a test search for TEST_KEYWORD must answer
    private const val TEST_KEYWORD = "我的"
    suspend fun checkSearchSource(source: DbVideoSource) = RxhttpUtils.checkValidDbVideoSource(source, TEST_KEYWORD)
    /**
     * Alias of checkSearchSource with the same keyword.
     */
    suspend fun validate(source: DbVideoSource) = checkSearchSource(source)
    suspend fun checkSpiderSearch(source: DbVideoSource) = RxhttpUtils.checkValidDbVideoSourceByTvBox(source, TEST_KEYWORD)
    /**
     * A null searchUrl becomes an empty template, and VideoParser then inserts TEST_KEYWORD into
     * it before the check.
     */
    suspend fun checkSuperSource(source: DbSuperVideoSource) =
        RxhttpUtils.checkValidWebVideoSource(source, VideoParser.buildSearchUrl(source.searchUrl.orEmpty(), TEST_KEYWORD))
    /**
     * This and validateSource are both aliases of checkSuperSource.
     */
    suspend fun checkValid(source: DbSuperVideoSource) = checkSuperSource(source)
    suspend fun validateSource(source: DbSuperVideoSource) = checkSuperSource(source)

    /** A JSON list of CommonParseSource at url, saved as parse sources; true when the list was read. */
    suspend fun importParseSources(url: String): Boolean {
        // A failed request or a bad body is not caught here and reaches the caller; an empty list
        // stores nothing and returns false.
        val sources = HttpClient.get(url).toAwait<List<CommonParseSource>>().await()
        // The list position becomes the sort value, so the third item gets sort 2, and every item
        // goes into the group "推荐".
        sources.forEachIndexed { index, item ->
            DbRepository.saveParseSource(item.toDbParseSource().also { it.group = "推荐"; it.sort = index })
        }
        return sources.isNotEmpty()
    }

    /** The parse sources (type 1) the stored TVBox configs name: the only defaults the app knows. */
    suspend fun initDefaultParseSources() {
        // A box without a url, or one whose body fails to download or is not a JSON object, is
        // skipped without a message.
        DbRepository.findTvBoxes().forEach { box ->
            val url = box.url ?: return@forEach
            val root = runCatching { JsonParser.parseString(HttpClient.get(url).toAwait<String>().await()).asJsonObject }
                .getOrNull() ?: return@forEach
            root.getAsJsonArray("parses")?.forEach { json ->
                val obj = json as? JsonObject ?: return@forEach
                // A missing type gives null, which is not 1, so only entries that declare type 1
                // are stored.
                if (obj.get("type")?.asInt != 1) return@forEach
                val parse = ParseBean()
                // A missing name or url makes get return null, and the call on it throws out of
                // the whole function, which stops the remaining entries and boxes.
                parse.name = obj.get("name").asString.trim()
                parse.url = obj.get("url").asString.trim()
                // toString keeps the JSON text, so a string ext keeps its quotes and an object ext
                // is stored serialized; an absent ext gives an empty string.
                parse.ext = obj.get("ext")?.toString().orEmpty()
                parse.type = 1
                // The config url is passed along with the bean, so each stored parse source is
                // tied to the box that listed it.
                DbRepository.saveParseSource(parse.toTvBoxDbParseSource(url))
            }
        }
    }

    /** Web sources at url: the app's own format, else a BeiWebResourceData list. */
    suspend fun fetchSuperSourceFromUrl(url: String): Result<List<DbSuperVideoSource>> = runCatching {
        val resp = HttpClient.get(url).toAwait<String>().await()
        // Any body that contains this key anywhere is read as the app's own format; runCatching
        // puts any parse failure into Result.failure.
        if (resp.contains("detailPlayLineNameRule")) {
            // The anonymous TypeToken keeps the List element type, which Gson needs in order to
            // build DbSuperVideoSource objects.
            Gson().fromJson<List<DbSuperVideoSource>>(resp, object : TypeToken<List<DbSuperVideoSource>>() {}.type)
        } else {
            Gson().fromJson<List<BeiWebResourceData>>(resp, object : TypeToken<List<BeiWebResourceData>>() {}.type)
                .map { it.toDbSuperVideoSource() }
        }
    }

    /**
     * Logs a fixed message and ignores the throwable's details.
     */
    object AnnouncementErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            LogUtils.v("公告获取失败")
        }
    }

    /**
     * Gson reads the type from the generic superclass of each subclass; the lettered variants
     * within each group share the same type argument.
     */
    class TvBoxCategoryTypeTokenA : TypeToken<TvBoxCategoryData>()
    class TvBoxCategoryTypeTokenB : TypeToken<TvBoxCategoryData>()
    class CommonSearchDataTypeTokenA : TypeToken<CommonSearchData>()
    class CommonSearchDataTypeTokenB : TypeToken<CommonSearchData>()
    class CommonDataTypeTokenA : TypeToken<CommonData>()
    class CommonDataTypeTokenB : TypeToken<CommonData>()
    class CommonDataTypeTokenC : TypeToken<CommonData>()
    class CommonDataTypeTokenD : TypeToken<CommonData>()
    class ParseResultTypeTokenA : TypeToken<CommonParseResult>()
    class ParseResultTypeTokenB : TypeToken<CommonParseResult>()
    class ParseResultTypeTokenC : TypeToken<CommonParseResult>()
    class ParseResultTypeTokenD : TypeToken<CommonParseResult>()
    class ParseResultTypeTokenE : TypeToken<CommonParseResult>()
    class ParseResultTypeTokenF : TypeToken<CommonParseResult>()
    class PlayContentResultTypeTokenA : TypeToken<PlayContentResultBean>()
    class PlayContentResultTypeTokenB : TypeToken<PlayContentResultBean>()

    /**
     * Logs the throwable's message; ParseErrorLoggerAlt below does exactly the same.
     */
    object ParseErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            LogUtils.v("解析失败 ${throwable.message}")
        }
    }

    object ParseErrorLoggerAlt : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            LogUtils.v("解析失败 ${throwable.message}")
        }
    }

    /**
     * Compares only the entry's key; the list of details in the entry is not used.
     */
    class SourceKeyFilter(private val entry: Map.Entry<String, List<VideoDetail>>) :
        (VideoDetail) -> Boolean {
        override fun invoke(detail: VideoDetail): Boolean {
            return detail.sourceKey == entry.key
        }
    }

    /**
     * Logs the source name and then fills the detail through the enclosing fillVideoDetail, which
     * runs RxhttpUtils.parseDetail.
     */
    class AsyncDetailCoroutine(private val sortedDetail: VideoDetail) :
        suspend (CoroutineScope) -> VideoDetail {
        override suspend fun invoke(scope: CoroutineScope): VideoDetail {
            LogUtils.v("async多条 ${sortedDetail.sourceName}")
            return fillVideoDetail(sortedDetail)
        }
    }

    class HomeContentCoroutine(private val spider: AtomicReference<Spider?>) :
        suspend (CoroutineScope) -> String? {
        override suspend fun invoke(scope: CoroutineScope): String? {
            // The reference is read at invoke time, so it can be set after construction; if it is
            // still empty when invoked, !! throws.
            return spider.get()!!.homeContent(true)
        }
    }

    class CategoryContentCoroutine(
        private val spider: AtomicReference<Spider?>,
        private val tid: String,
        private val pg: String,
        private val extend: HashMap<String, String>,
    ) : suspend (CoroutineScope) -> String? {
        /**
         * The return type narrows String? to String, which the spider's categoryContent result
         * must satisfy.
         */
        override suspend fun invoke(scope: CoroutineScope): String {
            return spider.get()!!.categoryContent(tid, pg, true, extend)
        }
    }

    class SearchContentCoroutine(
        private val spider: AtomicReference<Spider?>,
        private val word: String,
    ) :
        suspend (CoroutineScope) -> String?  {
        override suspend fun invoke(scope: CoroutineScope): String {
            // Passes false as the second argument of searchContent; SearchContentCoroutineAlt
            // below makes the same call.
            return spider.get()!!.searchContent(word, false)
        }
    }

    class SearchContentCoroutineAlt(
        private val spider: AtomicReference<Spider?>,
        private val word: String,
    ) :
        suspend (CoroutineScope) -> String?  {
        override suspend fun invoke(scope: CoroutineScope): String {
            return spider.get()!!.searchContent(word, false)
        }
    }

    class DetailContentCoroutine(
        private val source: DbVideoSource,
        private val sp: AtomicReference<String?>,
        private val movieDetail: VideoDetail,
    ) : suspend (CoroutineScope) -> String? {
        override suspend fun invoke(scope: CoroutineScope): String? {
            // Builds a new spider on each invocation, using the local path from sp or an empty
            // string when it is unset; key and api must not be null.
            val spider = SpiderLoader.createSpider(
                key = source.key!!,
                api = source.api!!,
                ext = source.tvboxExt,
                localSpiderPath = sp.get().orEmpty()
            )
            // A SpiderNull result returns null without a detail request, and the safe calls also
            // cover a null spider.
            if (spider !is SpiderNull) {
                LogUtils.v("spider名称:${spider?.javaClass?.name}")

                // Sends only this movie's id, as a one-element list.
                return spider?.detailContent(listOf(movieDetail.id))
            }
            return null
        }
    }

    class PlayerContentCoroutine(
        private val flag: String,
        private val vodId: String,
        private val spider: AtomicReference<Spider?>,
    ) : suspend (CoroutineScope) -> String? {
        override suspend fun invoke(scope: CoroutineScope): String? {
            LogUtils.v("flag: ${flag} url: ${vodId}")
            // Passes PathConfig.vipFlags() as the third argument, next to the flag and vodId from
            // construction.
            return spider.get()!!.playerContent(flag, vodId, PathConfig.vipFlags())
        }
    }
}
