/*
 * Builds Sogou category-list URLs from a tab code, filters and a zero-based page.
 */
package douban.fetch

/** 搜狗分类列表地址（与首页综艺同一接口），每页 24 条 */
object VideoUrlBuilder {
    //1：电影 2：电视 3：综艺 4：动漫
    private val tabs = mapOf(1 to "movie", 2 to "teleplay", 3 to "tvshow", 4 to "cartoon")

    fun buildUrl(videoType: Int, page: Int, type: String, area: String, year: String, sort: String): String {
        // An unknown code such as 0 or 5 falls back to tvshow.
        val tab = tabs[videoType] ?: "tvshow"
        // Page 2 gives start=48. Filter values are inserted as given.
        return "http://m.v.sogou.com/napi/video/classlist/?&listTab=$tab&style=$type&zone=$area&year=$year" +
                "&order=$sort&start=${page * 24}&len=24"
    }
}
