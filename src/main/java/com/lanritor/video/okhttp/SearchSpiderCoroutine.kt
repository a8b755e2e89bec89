/*
 * Fetches a search page directly, sending the page URL as Referer and a user agent chosen by the
 * source's userAgentType, which defaults to 0. tryAwait yields null when the request fails. The
 * continuation is resumed only when callbackSuccess is false: an empty or null body gives an empty
 * list, and otherwise VideoParser turns the HTML into results. When callbackSuccess is true, the
 * page is still fetched but the continuation is left untouched.
 */
package com.lanritor.video.okhttp

import app.video.parser.VideoParser
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.entity.VideoDetail
import douban.fetch.UserAgents
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import rxhttp.toAwaitString
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 不用 WebView 的网页源搜索：直接请求搜索页，按源的规则解析结果；请求失败时给空列表
 */
@Suppress("FunctionName")
internal suspend fun SearchSpiderCoroutine(
    url: String,
    source: DbSuperVideoSource,
    continuation: CancellableContinuation<List<VideoDetail>>,
    callbackSuccess: Boolean
) {
    val headers = mapOf("Referer" to url, "User-Agent" to UserAgents.userAgent(source.userAgentType ?: 0))
    val html = RxHttp.get(url).addAllHeader(headers).toAwaitString().tryAwait()
    if (!callbackSuccess) {
        continuation.resume(if (html.isNullOrEmpty()) emptyList() else VideoParser.parseSearchResults(source, html))
    }
}
