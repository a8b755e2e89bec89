/*
 * Fetches Douban movie and TV listings, title suggestions and short comments over HTTP, and turns
 * them into the app's entity types. Each listing method sends a GET with a Referer header, parses
 * the JSON into a typed class, awaits it with tryAwait, and maps the subjects through
 * SubjectMapper. A null result falls back to an empty list. The id lookup and the name search both
 * query the same suggestion endpoint, while the comment fetch downloads HTML and scrapes it with
 * Jsoup. No state is kept between calls.
 */
package com.lanritor.video.utils

import com.blankj.utilcode.util.LogUtils
import http.HttpClient as RequestBuilder
import http.toAwait
import rxhttp.toAwaitString
import com.lib.mapper.SubjectMapper
import parse.TypeWrapper as ParserFactory
import com.lanritor.video.entity.CommentData
import com.lanritor.video.entity.DoubanAuthoritySearchDataList
import com.lanritor.video.entity.DoubanListData
import com.lanritor.video.entity.HotWordsData
import com.lanritor.video.entity.VideoDetail
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.jsoup.Jsoup
import rxhttp.tryAwait
import java.net.URLEncoder

/**
 * The opt-in is needed because typeOf(...).javaType is marked experimental in the standard
 * library.
 */
@OptIn(ExperimentalStdlibApi::class)
object DoubanUtils {

    /**
     * 豆瓣搜索api
     * 搜索名称
     * https://movie.douban.com/j/subject_suggest?q=name
     */

    /**
     * 热门电影
     */
    suspend fun getDoubanHotList(): List<VideoDetail>? {
        val url = "https://m.douban.com/rexxar/api/v2/subject_collection/movie_showing/items?count=12"
        val await = RequestBuilder.get(url).addHeader("Referer","https://m.douban.com/movie/")
            .toAwait(ParserFactory.wrap<DoubanListData>(typeOf<DoubanListData>().javaType))
        // tryAwait gives null instead of throwing, so a failed request or parse takes the
        // empty-list branch.
        val doubanList = await.tryAwait()
        return if(doubanList!=null){
            // Only this method reads subjectCollectionItems; the other listing methods use the
            // subjects field of a different response type.
            SubjectMapper.convertCollectionItems(doubanList.subjectCollectionItems)
        }else{
            ArrayList()
        }
    }
    /**
     * 热门电影
     */
    suspend fun getDoubanMovieList(): List<VideoDetail>? {
        val url = "https://movie.douban.com/j/search_subjects?type=movie&tag=热门&page_start=0"
        val await = RequestBuilder.get(url).addHeader("Referer","https://m.douban.com/movie/")
            .toAwait(ParserFactory.wrap<HotWordsData>(typeOf<HotWordsData>().javaType))
        val doubanList = await.tryAwait()
        // A null response and a missing subjects field both give an empty list, so the !! runs
        // only after that property is checked.
        return if (doubanList?.subjects != null) SubjectMapper.convertSubjects(doubanList.subjects!!) else ArrayList()
    }
    /**
     * 全部热门电视剧
     */
    suspend fun getDoubanTvList(): List<VideoDetail>? {
        val url = "https://movie.douban.com/j/search_subjects?type=tv&tag=热门&page_start=0"
        val await = RequestBuilder.get(url).addHeader("Referer","https://m.douban.com/tv/")
            .toAwait(ParserFactory.wrap<HotWordsData>(typeOf<HotWordsData>().javaType))
        val doubanList = await.tryAwait()
        return if (doubanList?.subjects != null) SubjectMapper.convertSubjects(doubanList.subjects!!) else ArrayList()
    }
    /**
     * 日本动画
     */
    suspend fun getDoubanAnimeList(): List<VideoDetail>? {
        val url = "https://movie.douban.com/j/search_subjects?type=movie&tag=日本动画&page_start=0&sort=recommend"
        val await = RequestBuilder.get(url).addHeader("Referer","https://m.douban.com/")
            .toAwait(ParserFactory.wrap<HotWordsData>(typeOf<HotWordsData>().javaType))
        val doubanList = await.tryAwait()
        return if (doubanList?.subjects != null) SubjectMapper.convertSubjects(doubanList.subjects!!) else ArrayList()
    }
    /**
     * 综艺
     */
    suspend fun getDoubanVarietyList(): List<VideoDetail>? {
        // Unlike the other listing URLs, this one sets page_limit=24 and has no page_start.
        val url = "https://movie.douban.com/j/search_subjects?type=tv&tag=综艺&page_limit=24"
        val await = RequestBuilder.get(url).addHeader("Referer","https://m.douban.com/")
            .toAwait(ParserFactory.wrap<HotWordsData>(typeOf<HotWordsData>().javaType))
        val doubanList = await.tryAwait()
        return if (doubanList?.subjects != null) SubjectMapper.convertSubjects(doubanList.subjects!!) else ArrayList()
    }

    /**
     * 通过名称获取 豆瓣id
     */
    suspend fun getDoubanIdByName(name: String, playFm: String?): String? {

        LogUtils.j("豆瓣解析中")
        // Starting from an empty string means that a failed request or an empty suggestion list
        // returns "", not null.
        var result = ""

        val await = RequestBuilder.get("https://movie.douban.com/j/subject_suggest?q=${URLEncoder.encode(name, "UTF-8")}")
            .toAwait(ParserFactory.wrap<DoubanAuthoritySearchDataList>(typeOf<DoubanAuthoritySearchDataList>().javaType))
        val doubanDataList = await.tryAwait()

        if (doubanDataList != null){

            //精确匹配返回结果
            var flag = doubanDataList.firstOrNull {
                // The match is exact string equality, so any difference in case or spacing falls
                // through to the first-item fallback.
                it.title==name
            }

            //否则直接返回第一个
            if(flag==null&& doubanDataList.size>=1){
                // With no exact title match, the first suggestion's id is used.
                flag = doubanDataList[0]
            }

            if (flag != null) {
                // If the chosen suggestion has a null id, this throws.
                result = flag.id!!
            }

        }

        LogUtils.j("豆瓣解析后${result}")
        return result
    }

    /**
     * 获取豆瓣评论
     */
    suspend fun getDoubanComment(doubanId: String, page: Int): List<CommentData> {

        // page is zero-based at 50 comments per page, so page 2 gives start=100&limit=50.
        val url = "https://movie.douban.com/subject/${doubanId}/comments?start=${(page)*50}&limit=50&status=P&sort=new_score"
        LogUtils.j("豆瓣评论url=$url")
        val toAwaitString = RequestBuilder.get(url).toAwaitString()
        val awaitResult = toAwaitString.tryAwait()

        val xqList = ArrayList<CommentData>()

        // Returns early when the request failed or the page shows the site's "no short comments
        // yet" or "page not found" text.
        if (awaitResult == null || awaitResult.contains("还没有人写过短评") || awaitResult.contains("页面不存在")) {
            return xqList
        }

        val document = Jsoup.parse(awaitResult)
        // Each comment-item element becomes one CommentData, in document order.
        val elementsByClass = document.getElementsByClass("comment-item")

        for (element in elementsByClass) {

            val h3 = element.getElementsByClass("avatar").first()

            // The commenter's name is read from the title attribute of the avatar's anchor, not
            // from its text.
            val href = h3?.getElementsByTag("a")?.attr("title")

            val img = element.getElementsByClass("avatar").first()

            val src = img?.getElementsByTag("img")?.attr("src")

            val span = element.getElementsByClass("votes vote-count").first()
            val randomCount = span?.text()

            val textDate = element.getElementsByClass("comment-time").attr("title")

            val contentBeforePopup = element.getElementsByClass(" comment-content").text()


            // This picks the class attribute of the span whose class starts with allstar; for
            // class "allstar40 rating", substring(7, 8) gives "4", so starNumber is 4.
            val content = element.select("span[class~=^allstar]").attr("class")


            var starNumber = 0
            // Comments with no rating span keep a star count of 0.
            if (!content.isNullOrEmpty()) {
                starNumber = content.substring(7, 8).toInt()
            }
            // Each item must have an avatar link and image, or the !! assertions throw; a missing
            // vote count becomes 0.
            xqList.add(
                CommentData(
                    href!!,
                    src!!,
                    starNumber,
                    randomCount?.toInt() ?: 0,
                    contentBeforePopup,
                    textDate
                )
            )
        }
        LogUtils.j("豆瓣解析完毕")
        return xqList
    }

    /**
     * 搜索名称
     */
    suspend fun getDoubanSearchByName(name: String): DoubanAuthoritySearchDataList?{
        LogUtils.j("豆瓣解析中")
        // This hits the same suggestion endpoint as getDoubanIdByName but returns the whole parsed
        // list, or null when the request fails.
        return RequestBuilder.get("https://movie.douban.com/j/subject_suggest?q=${URLEncoder.encode(name, "UTF-8")}")
            .toAwait(ParserFactory.wrap<DoubanAuthoritySearchDataList>(typeOf<DoubanAuthoritySearchDataList>().javaType))
            .tryAwait()
    }

}
