/*
 * Wraps Douban web endpoints in suspend functions that each build a URL, send a GET through
 * HttpClient, and either parse the JSON reply into an entity type via TypeWrapper or scrape the
 * HTML with Jsoup. The list fetchers pass the raw subjects or collection items to VideoListParser,
 * and return an empty mutable list when the response or its subjects are null. The functions share
 * no state, so they can be called in any order.
 */
package douban.fetch

import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.entity.CommentData
import com.lanritor.video.entity.DoubanAuthoritySearchDataList
import com.lanritor.video.entity.DoubanListData
import com.lanritor.video.entity.HotWordsData
import com.lanritor.video.entity.VideoDetail
import http.HttpClient
import http.await
import http.toParser
import http.toText
import java.net.URLEncoder
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.jsoup.Jsoup
import parse.TypeWrapper

/**
 * The opt-in is required because typeOf(...).javaType, used to build the parse target for every
 * JSON request, is experimental stdlib API.
 */
@OptIn(ExperimentalStdlibApi::class)
object DoubanApi {
    /**
     * 搜索提示
     */
    suspend fun searchSuggestions(name: String): DoubanAuthoritySearchDataList? {
        LogUtils.e("豆瓣解析中")
        // The name is URL-encoded as UTF-8 so spaces and non-ASCII titles survive in the query,
        // and a null parse result is returned unchanged.
        val url = "https://movie.douban.com/j/subject_suggest?q=${URLEncoder.encode(name, "UTF-8")}"
        return HttpClient.get(url)
            .toParser(TypeWrapper.wrap<DoubanAuthoritySearchDataList>(typeOf<DoubanAuthoritySearchDataList>().javaType)).await()
    }

    /**
     * 查找豆瓣id
     */
    suspend fun findDoubanId(name: String, year: String): String {
        LogUtils.e("豆瓣解析中")
        var id = ""
        val url = "https://movie.douban.com/j/subject_suggest?q=${URLEncoder.encode(name, "UTF-8")}"
        val search: DoubanAuthoritySearchDataList? = HttpClient.get(url)
            .toParser(TypeWrapper.wrap<DoubanAuthoritySearchDataList>(typeOf<DoubanAuthoritySearchDataList>().javaType)).await()
        if (search != null) {
            // An exact title match wins, otherwise the first suggestion is used: suggestions [X 2,
            // X] for "X" pick the second entry, while [Y] picks Y. A null or empty result leaves
            // id as the empty string.
            var info = search.find { it.title == name }
            if (info == null && search.size >= 1) {
                info = search[0]
            }
            if (info != null) {
                // If the chosen suggestion has a null id, this throws instead of returning an
                // empty id.
                id = info.id!!
            }
        }
        LogUtils.e("豆瓣解析后" + id)
        return id
    }

    /**
     * 获取豆瓣热门影视
     */
    suspend fun getHotMovies(): MutableList<VideoDetail> {
        val url = "https://movie.douban.com/j/search_subjects?type=movie&tag=热门&page_start=0"
        // Only the first page (page_start=0) of the hot list is fetched, and the request carries a
        // Referer on the mobile site.
        val http: HotWordsData? = HttpClient.get(url).addHeader("Referer", "https://m.douban.com/movie/")
            .toParser(TypeWrapper.wrap<HotWordsData>(typeOf<HotWordsData>().javaType)).await()
        val subjects = http?.subjects
        return if (subjects != null) VideoListParser.parseSubjects(subjects) else mutableListOf()
    }

    /**
     * 获取豆瓣热门电视剧
     */
    suspend fun getHotTvSubjects(): MutableList<VideoDetail> {
        val url = "https://movie.douban.com/j/search_subjects?type=tv&tag=热门&page_start=0"
        val http: HotWordsData? = HttpClient.get(url).addHeader("Referer", "https://m.douban.com/tv/")
            .toParser(TypeWrapper.wrap<HotWordsData>(typeOf<HotWordsData>().javaType)).await()
        val subjects = http?.subjects
        return if (subjects != null) VideoListParser.parseSubjects(subjects) else mutableListOf()
    }

    /**
     * 获取豆瓣热门动漫
     */
    suspend fun getJapaneseAnimeSubjects(): MutableList<VideoDetail> {
        @Suppress("SpellCheckingInspection")
        val url =
            "https://movie.douban.com/j/search_subjects?type=movie&tag=日本动画&page_start=0&sort=recommend"
        val http: HotWordsData? = HttpClient.get(url).addHeader("Referer", "https://m.douban.com/")
            .toParser(TypeWrapper.wrap<HotWordsData>(typeOf<HotWordsData>().javaType)).await()
        val subjects = http?.subjects
        return if (subjects != null) VideoListParser.parseSubjects(subjects) else mutableListOf()
    }

    /**
     * 获取正在上映的影视
     */
    suspend fun getShowingMovies(): MutableList<VideoDetail> {
        // count=12 limits how many showing items are requested.
        val url = "https://m.douban.com/rexxar/api/v2/subject_collection/movie_showing/items?count=12"
        val http: DoubanListData? = HttpClient.get(url).addHeader("Referer", "https://m.douban.com/movie/")
            .toParser(TypeWrapper.wrap<DoubanListData>(typeOf<DoubanListData>().javaType)).await()
        return if (http != null) VideoListParser.parseCollectionItems(http.subjectCollectionItems) else mutableListOf()
    }

    /**
     * 获取豆瓣短评
     */
    suspend fun getComments(doubanId: String, pageNo: Int): MutableList<CommentData> {
        // Pages are 1-based with 50 comments each, so pageNo 1 gives start=0 and pageNo 3 gives
        // start=100.
        val base =
            "https://movie.douban.com/subject/${doubanId}/comments?start=${(pageNo - 1) * 50}" + "&limit=50&status=P&sort=new_score"
        LogUtils.e("豆瓣评论url=$base")
        val http: String? = HttpClient.get(base).toText().await()
        val list = mutableListOf<CommentData>()
        if (http == null) return list
        // A page containing either marker text is treated as having no comments and yields the
        // same empty list as a null response.
        if (http.contains("还没有人写过短评") || http.contains("页面不存在")) {
            return list
        } else {
            val document = Jsoup.parse(http)
            val info = document.getElementsByClass("comment-item")
            for (comment in info) {
                val user1 =
                    comment.getElementsByClass("avatar").first()?.getElementsByTag("a")?.attr("title")
                val headUrl =
                    comment.getElementsByClass("avatar").first()?.getElementsByTag("img")?.attr("src")
                val votes = comment.getElementsByClass("votes vote-count").first()?.text()
                val datetime = comment.getElementsByClass("comment-time").attr("title")
                val content = comment.getElementsByClass(" comment-content").text()
                // For a class attribute such as "allstar40 rating", substring(7, 8) is "4", so
                // marks is 4. Without a rated span, av is empty and marks is 0.
                val av = comment.select("span[class~=^allstar]").attr("class")
                // the star count is the digit right after "allstar" in the class name
                val marks =
                    if (av.isNotEmpty()) av.substring(7, 8).toInt() else 0
                // A missing vote element counts as 0, but vote text that is not a plain integer
                // throws NumberFormatException.
                val dianzhan = votes?.toInt() ?: 0
                // The user name and avatar URL are asserted non-null, so a comment item with no
                // avatar element throws and ends the whole page's parse.
                list.add(CommentData(user1!!, headUrl!!, marks, dianzhan, content, datetime))
            }
            LogUtils.e("豆瓣解析完毕")
        }
        return list
    }

}
