package douban.fetch

/**
 * 请求使用的 User-Agent
 */
object UserAgents {
    fun androidUserAgent(): String =
        "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"
}
