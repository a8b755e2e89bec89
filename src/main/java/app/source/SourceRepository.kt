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

object SourceRepository {
    val instance get() = this
    // 界面调用的网络入口，实现在 RxhttpUtils
    suspend fun searchVideos(source: DbVideoSource, keyword: String) = RxhttpUtils.search(source, keyword)
    suspend fun fillVideoDetail(detail: VideoDetail) = RxhttpUtils.parseDetail(detail)
    suspend fun fetchContentType(url: String) = RxhttpUtils.getUrlContentType(url)
    suspend fun fetchSearchHtml(url: String, headers: Map<String, String>) = RxhttpUtils.getStringWithHeaders(url, headers)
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

    object AnnouncementErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            LogUtils.v("公告获取失败")
        }
    }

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

    class SourceKeyFilter(private val entry: Map.Entry<String, List<VideoDetail>>) :
        (VideoDetail) -> Boolean {
        override fun invoke(detail: VideoDetail): Boolean {
            return detail.sourceKey == entry.key
        }
    }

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
            return spider.get()!!.homeContent(true)
        }
    }

    class CategoryContentCoroutine(
        private val spider: AtomicReference<Spider?>,
        private val tid: String,
        private val pg: String,
        private val extend: HashMap<String, String>,
    ) : suspend (CoroutineScope) -> String? {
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
            val spider = SpiderLoader.createSpider(
                key = source.key!!,
                api = source.api!!,
                ext = source.tvboxExt,
                localSpiderPath = sp.get().orEmpty()
            )
            if (spider !is SpiderNull) {
                LogUtils.v("spider名称:${spider?.javaClass?.name}")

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
            return spider.get()!!.playerContent(flag, vodId, PathConfig.vipFlags())
        }
    }
}
