package na

import org.jsoup.parser.Parser

/** 网页文本清理 */
object HtmlCleaner {
    /** 还原 HTML 实体 */
    fun decode(html: String): String = Parser.unescapeEntities(html, false)

    /** 去掉转义的引号和斜杠 */
    fun clean(html: String): String = html.replace("\\\"", "\"").replace("\\/", "/")

    /** 解析前：还原实体 */
    fun prepare(html: String): String = decode(html)

    /** 解析后：去掉转义 */
    fun finish(html: String): String = clean(html)
}
