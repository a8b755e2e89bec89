/*
 * Turns raw playback strings and response text into checks and VideoPlay lists. parsePlayList
 * picks a parser by separator: text with $$$ goes to parseGroupedPlayList, text with CRLF to
 * parseLineList, and anything else to parseSimplePlayList. Each entry splits on $ into a name and
 * a URL, falling back to a numbered episode name. The UrlMatcher object forwards to these
 * extensions.
 */
package app.video.parse

import android.text.TextUtils
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.lanritor.video.entity.VideoPlay
import douban.fetch.ConstantsHolder

/** 将相对路径解析为完整URL */
fun String.resolveUrl(baseUrl: String): String =
    if (this.startsWith("http")) this else "$baseUrl$this"

/** 将原始播放字符串解析为 VideoPlay 对象 */
fun String.toVideoPlay(defaultName: String): VideoPlay {
    // Only the first two pieces are used: "a$b" gives VideoPlay("a","b"), while "u" with no $
    // gives VideoPlay(defaultName,"u").
    val parts = split("\$")
    return if (parts.size >= 2) VideoPlay(parts[0], parts[1]) else VideoPlay(defaultName, parts[0])
}

/** 判断字符串是否为 JSON */
fun String.isJsonString(): Boolean {
    if (this.isBlank()) return false
    return try {
        // Any parsed JSON element counts here, unlike isParsable, which also requires an object.
        JsonParser.parseString(this)
        true
    } catch (e: JsonParseException) {
        false
    }
}

/** 不含错误关键词且含成功标记时返回 true */
fun String.isErrorResponse(): Boolean {
    // Error keywords are checked first: text containing both "200," and "失败" returns false.
    if (this.contains("不存在") || this.contains("已过期") || this.contains("not found")
        || this.contains("失败") || this.contains("过期") || this.contains("错误")
        || this.contains("检查") || this.contains("无可用")
    ) return false
    // With no error keyword, this is true only when a success marker such as "200," or "数据正常" is
    // present.
    return this.contains("\"200\",") || this.contains("200,") || this.contains("数据正常")
}

/** 判断是否为视频 URL */
fun String.isVideoUrl(): Boolean =
    (this.contains("m3u8") || this.contains("mp4") || this.contains("mkv"))
            && !this.contains("m3u8.php?url=") && !this.contains("baidu")
            && !this.contains("google-analytics")

/** 判断是否为 %3A%2F%2 编码 */
fun String.isEncodedUrl(): Boolean = this.contains("%3A%2F%2")

/** 判断是否包含视频扩展名 */
fun String.hasVideoExtension(): Boolean =
    this.contains("m3u8") || this.contains("mp4") || this.contains("mkv")

/** 判断是否包含已知关键词 */
fun String.containsKeyword(): Boolean =
    ConstantsHolder.KnownKeywords.keywords().any { this.contains(it) }

/** 判断是否为 XML 响应 */
fun String.isXmlString(): Boolean = this.startsWith("<?xml") || this.startsWith("<xml")

/** 解析多行格式的播放列表 */
fun String.parseLineList(): ArrayList<VideoPlay> {
    val list = ArrayList<VideoPlay>()
    // Only CRLF separates lines. For "x$u1\r\nu2" the result is ("x","u1") and then ("第2集","u2"),
    // where the number is the index plus one.
    split("\r\n").forEachIndexed { index, str ->
        val name = if (str.split("\$").size >= 2) str.split("\$")[0] else "第${index + 1}集"
        val url = if (str.split("\$").size >= 2) str.split("\$")[1] else str.split("\$")[0]
        list.add(VideoPlay(name, url))
    }
    return list
}

/** 解析完整的播放列表（自动判断格式） */
fun String.parsePlayList(): ArrayList<VideoPlay> {
    return when {
        // This check comes first, so text containing $$$ is parsed as grouped even if it also has
        // CRLF.
        contains("\$\$\$") -> parseGroupedPlayList()
        contains("\r\n") -> parseLineList()
        else -> parseSimplePlayList()
    }
}

/** 解析分组的播放列表（$$$分隔） */
fun String.parseGroupedPlayList(): ArrayList<VideoPlay> {
    var dataStr = this
    // Each group with a video extension overwrites dataStr, so the last such group wins. If no
    // group has one, the whole string, $$$ included, is split below.
    split("\$\$\$").forEach { str ->
        if (str.hasVideoExtension()) {
            dataStr = str
        }
    }
    val list = ArrayList<VideoPlay>()
    // Episodes in the chosen group are separated by #, and $ splits the name from the URL as in
    // parseLineList.
    dataStr.split("#").forEachIndexed { index, str ->
        val play = if (str.split("\$").size >= 2) str.split("\$")[0] else "第${index + 1}集"
        val url = if (str.split("\$").size >= 2) str.split("\$")[1] else str.split("\$")[0]
        list.add(VideoPlay(play, url))
    }
    return list
}

/** 解析简单的播放列表（# 分隔） */
fun String.parseSimplePlayList(): ArrayList<VideoPlay> {
    val list = ArrayList<VideoPlay>()
    // Text with neither separator becomes one entry named HD, and an empty string also ends up
    // here with an empty URL.
    if (!contains("#") && !contains("\$")) {
        list.add(VideoPlay("HD", this))
        return list
    }
    // For "a$u1#u2", this yields ("a","u1") and ("第2集","u2").
    split("#").forEachIndexed { index, str ->
        val play = if (str.split("\$").size >= 2) str.split("\$")[0] else "第${index + 1}集"
        val url = if (str.split("\$").size >= 2) str.split("\$")[1] else str.split("\$")[0]
        list.add(VideoPlay(play, url))
    }
    return list
}

/** 非空判断，空则返回 "未知" */
fun String?.orUnknown(): String = if (!TextUtils.isEmpty(this)) this!! else "未知"

/** 解析接口返回的是 JSON 对象 */
fun String.isParsable(): Boolean = runCatching { JsonParser.parseString(this).isJsonObject }.getOrDefault(false)

/** 去掉空白后仍有内容 */
fun String.isNotBlankContent(): Boolean = isNotBlank()

/** 地址判断的对象形式（调用方写 UrlMatcher.xxx(s)） */
object UrlMatcher {
    // Null becomes an empty string, so both of these checks return false for null: the JSON check
    // rejects blank text, and an empty string starts with neither XML prefix.
    fun isJsonString(s: String?): Boolean = s.orEmpty().isJsonString()
    fun isXmlString(s: String?): Boolean = s.orEmpty().isXmlString()
    fun isVideoUrl(s: String): Boolean = s.isVideoUrl()
    // matches, needsDecode, isMediaType and resolve are second names that call the same extension
    // as the function just above each.
    fun matches(s: String): Boolean = s.isVideoUrl()
    fun isEncodedUrl(s: String): Boolean = s.isEncodedUrl()
    fun needsDecode(s: String): Boolean = s.isEncodedUrl()
    fun containsKeyword(s: String): Boolean = s.containsKeyword()
    fun isMediaType(s: String): Boolean = s.containsKeyword()
    fun resolveUrl(url: String, baseUrl: String): String = url.resolveUrl(baseUrl)
    fun resolve(url: String, baseUrl: String): String = url.resolveUrl(baseUrl)
}
