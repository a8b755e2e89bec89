/*
 * Fixed lists for the fetch code: media content-type keywords and xpath hints. keywords builds a
 * new list on each call. xpathTokens and xpathRules are each a single mutable list, so a change
 * made by one caller is seen by all.
 */
package douban.fetch

/** 常量 */
object ConstantsHolder {
    /** 媒体内容类型关键词 */
    object KnownKeywords {
        fun keywords(): List<String> = listOf(
            "video/mp4", "video/x-flv", "video/mp2t", "video/webm", "video/x-matroska",
            "application/vnd.apple.mpegurl", "application/x-mpegurl", "audio/mpegurl", "audio/x-mpegurl"
        )
    }

    /** xpath 语法提示 */
    val xpathTokens = mutableListOf("//", "/", "@", "text()", "[1]", "[last()]", "contains(@class,'')", "following-sibling::", "..")

    /** xpath 规则示例 */
    val xpathRules = mutableListOf("//ul/li", "//a/@href", "//img/@src", "//h3/text()", "//div[@class='module-item']")
}
