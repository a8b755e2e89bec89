package app.source

import com.blankj.utilcode.util.LogUtils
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
import douban.fetch.PlayerParams
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import app.spider.SpiderLoader

object SourceRepository {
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
        suspend CoroutineScope.() -> VideoDetail {
        override suspend fun invoke(scope: CoroutineScope): VideoDetail {
            LogUtils.v("async多条 ${sortedDetail.sourceName}")
            return fillVideoDetail(sortedDetail)
        }
    }

    class HomeContentCoroutine(private val spider: AtomicReference<Spider?>) :
        suspend CoroutineScope.() -> String? {
        override suspend fun invoke(scope: CoroutineScope): String? {
            return spider.get()!!.homeContent(true)
        }
    }

    class CategoryContentCoroutine(
        private val spider: AtomicReference<Spider?>,
        private val tid: String,
        private val pg: String,
        private val extend: HashMap<String, String>,
    ) : suspend CoroutineScope.() -> String? {
        override suspend fun invoke(scope: CoroutineScope): String {
            return spider.get()!!.categoryContent(tid, pg, true, extend)
        }
    }

    class SearchContentCoroutine(
        private val spider: AtomicReference<Spider?>,
        private val word: String,
    ) :
        suspend CoroutineScope.() -> String?  {
        override suspend fun invoke(scope: CoroutineScope): String {
            return spider.get()!!.searchContent(word, false)
        }
    }

    class SearchContentCoroutineAlt(
        private val spider: AtomicReference<Spider?>,
        private val word: String,
    ) :
        suspend CoroutineScope.() -> String?  {
        override suspend fun invoke(scope: CoroutineScope): String {
            return spider.get()!!.searchContent(word, false)
        }
    }

    class DetailContentCoroutine(
        private val source: DbVideoSource,
        private val sp: AtomicReference<String?>,
        private val movieDetail: VideoDetail,
    ) : suspend CoroutineScope.() -> String? {
        override suspend fun invoke(scope: CoroutineScope): String? {
            val spider = SpiderLoader.loadSpider(
                key = source.key,
                api = source.api!!,
                ext = source.tvboxExt,
                jar = sp.get()
            )
            if (spider !is SpiderNull) {
                LogUtils.v("spider名称:${spider.javaClass.name}")

                return spider.detailContent(listOf(movieDetail.id))
            }
            return null
        }
    }

    class PlayerContentCoroutine(
        private val flag: String,
        private val vodId: String,
        private val spider: AtomicReference<Spider?>,
    ) : suspend CoroutineScope.() -> String? {
        override suspend fun invoke(scope: CoroutineScope): String? {
            LogUtils.v("flag: ${flag} url: ${vodId}")
            return spider.get()!!.playerContent(flag, vodId, PlayerParams.getVipFlags())
        }
    }
}
