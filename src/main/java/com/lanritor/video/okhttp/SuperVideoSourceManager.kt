/*
 * Turns each video-source rule into suspend calls that load a page and return what was parsed or
 * sniffed from it. Each method wraps a callback-based load in suspendCancellableCoroutine: a
 * SnifferWebView when the rule asks for one, or a plain HTTP fetch through SourceRepository
 * otherwise. Search and detail HTML is parsed by SourceHelper. Play pages are sniffed for resource
 * lists and narrowed to one URL; if its content type is not media, getRealPlayUrlAwait sniffs that
 * URL again through getRealPlayUrlFinalAwait. Apart from coroutineScope, no state outlives a
 * single call.
 */
package com.lanritor.video.okhttp

import android.content.Context
import androidx.annotation.Keep
import app.source.SourceRepository
import app.video.parser.VideoParser as SourceHelper
import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.webview.SnifferWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import na.HtmlCleaner
import douban.fetch.UserAgents
import app.video.parse.UrlMatcher
import com.od.json.JsonUtils as CollectionFormatter
import java.net.URLDecoder
import kotlin.coroutines.resume

@Keep
object SuperVideoSourceManager {
    /**
     * Runs on the Main dispatcher and is never cancelled, so work launched here by
     * getRealPlayUrlAwait does not stop when the caller's coroutine is cancelled.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * 获取页面加载完毕后嗅探到的全部资源列表
     *@param mContext 上下文
     * @param sourceLink 目标网页
     * @param dbSuperVideoSource 播放规则
     * @return 嗅探到的资源列表
     */
    suspend fun getAllResourceAwait(mContext: Context, sourceLink: String, dbSuperVideoSource: DbSuperVideoSource): List<String> {
        // Resumes with the sniffed resource list. A failed load only logs and does not resume, so
        // the caller stays suspended until a later successful callback or cancellation.
        return suspendCancellableCoroutine { continuation ->
            LogUtils.e("网页播放地址:$sourceLink")
            // This flag is local to one call. It drops any success callback after the first,
            // because resuming the same continuation twice throws IllegalStateException.
            var callbackSuccess = false
            // Comparing with true treats a null rule flag as off, so the call returns an empty
            // list at once without creating a WebView.
            if (dbSuperVideoSource.detailSmartSniff == true) {
                SnifferWebView(mContext).loadForResultAllSource(sourceLink){ isOk, sourceList ->
                    if (isOk) {
                        sourceList.forEach {
                            LogUtils.e(it)
                        }
                        // 检查是否已经回调过，避免重复调用
                        if (!callbackSuccess) {
                            callbackSuccess = true
                            continuation.resume(sourceList)
                        }
                    } else {
                        LogUtils.e("回调：加载失败")
                    }
                }
            } else {
                // Resumes immediately with the empty list.
                continuation.resume(emptyList())
            }
        }
    }

    /**
     * 根据播放详情获得完整的播放信息
     *@param videoDetail
     * @return 解析后的视频详情
     */
    suspend fun getDetailAwait(mContext: Context,
                               videoDetail: VideoDetail,
                               dbSuperVideoSource: DbSuperVideoSource,
                               debug: Boolean = false): VideoDetail {
        return suspendCancellableCoroutine { continuation ->
            LogUtils.e("详情url:${videoDetail.sourceLink}")
            LogUtils.e("dbSuperVideoSource:${CollectionFormatter.format(dbSuperVideoSource)}")
            var callbackSuccess = false
            // Unlike detailSmartSniff, this flag is force-unwrapped, so a rule whose detailWebview
            // is null throws NullPointerException here instead of falling back to HTTP.
            if (dbSuperVideoSource.detailWebview!!) {
                SnifferWebView(mContext)
                    .setUserAgent(dbSuperVideoSource.userAgentType!!)
                    .loadForResultHtml(videoDetail.sourceLink!!, dbSuperVideoSource.detailBeforeInjectJs, dbSuperVideoSource.detailAfterInjectJs){ isOk, data ->
                        LogUtils.e("回调")
                        if (isOk) {
                            var realPlayUrl = data.replace("\\u003C", "<")
                                .replace("&quot;", "").replace("\\&quot;", "")
                            realPlayUrl = HtmlCleaner.decode(realPlayUrl)
                            realPlayUrl = HtmlCleaner.clean(realPlayUrl)

                            if (!callbackSuccess) {
                                LogUtils.e("回调成功")
                                callbackSuccess = true
                                continuation.resume(SourceHelper.parseDetail(videoDetail, dbSuperVideoSource, realPlayUrl, debug))
                            }
                        } else {
                            LogUtils.e("回调：加载失败")
                        }
                    }
            } else {
                // Runs the HTTP fetch in GlobalScope, so cancelling the caller does not cancel the
                // request.
                GlobalScope.launch {
                    // The detail page is fetched with its own URL as Referer and with a User-Agent
                    // chosen by the rule's userAgentType.
                    val realPlayUrl = SourceRepository.fetchSearchHtml(videoDetail.sourceLink!!, mutableMapOf("Referer" to videoDetail.sourceLink!!, "User-Agent" to UserAgents.getUserAgent(dbSuperVideoSource.userAgentType!!)))
                    // With null or empty HTML there is nothing to parse, so the caller gets back
                    // the same videoDetail it passed in.
                    if (realPlayUrl.isNullOrEmpty()) {
                        continuation.resume(videoDetail)
                        callbackSuccess = true
                    } else {
                        if (!callbackSuccess) {
                            continuation.resume(SourceHelper.parseDetail(videoDetail, dbSuperVideoSource, realPlayUrl, debug))
                            callbackSuccess = true
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据详情和规则获取真实的播放地址
     *@param sourceLink 目标网页
     * @param dbSuperVideoSource 播放规则
     * @return 真实的播放地址
     */
    suspend fun getRealPlayUrlAwait(mContext: Context, sourceLink: String, dbSuperVideoSource: DbSuperVideoSource): String {
        // Sniffs the play page, picks one URL with the rule's detailSmartSniffRule, and may follow
        // it with a second sniff before resuming.
        return suspendCancellableCoroutine { continuation ->
            LogUtils.e("网页播放地址:$sourceLink")
            var callbackSuccess = false
            if (dbSuperVideoSource.detailSmartSniff == true) {
                SnifferWebView(mContext).loadForResultAllSource(sourceLink){ isOk, sourceList ->
                    if (isOk) {
                        sourceList.forEach {
                            LogUtils.e(it)
                        }
                        // 检查是否已经回调过，避免重复调用
                        if (!callbackSuccess) {
                            callbackSuccess = true
                            var realPlayUrl = SourceHelper.pickPlayUrl(mContext, sourceList, dbSuperVideoSource.detailSmartSniffRule)
                            LogUtils.e("真实播放地址:$realPlayUrl")
                            // The content-type check is done in a new coroutine because the
                            // WebView callback is not suspending; the continuation is resumed from
                            // inside it.
                            coroutineScope.launch {
                                // 地址不是媒体类型时，再嗅探一次该地址
                                if (!realPlayUrl.isNullOrEmpty()) {
                                    val contentType: String? = SourceRepository.fetchContentType(realPlayUrl)
                                    LogUtils.e("contentType:$contentType")
                                    // A URL whose content type is not a media type is treated as
                                    // another page, and its first sniffed resource replaces it.
                                    if (!contentType?.let { UrlMatcher.isMediaType(it) }!!) {
                                        realPlayUrl = getRealPlayUrlFinalAwait(mContext, realPlayUrl, dbSuperVideoSource)
                                    }
                                }
                                if (UrlMatcher.needsDecode(realPlayUrl)) {
                                    realPlayUrl = URLDecoder.decode(realPlayUrl)
                                }

                                continuation.resume(realPlayUrl)
                            }
                        }
                    } else {
                        LogUtils.e("回调：加载失败")
                    }
                }
            } else {
                // When smart sniffing is off, this method returns an empty string rather than a
                // URL.
                continuation.resume("")
            }
        }
    }

    /**
     * Second-stage sniff used by getRealPlayUrlAwait. It applies no pick rule and returns the
     * first sniffed resource, decoded the same way.
     */
    suspend fun getRealPlayUrlFinalAwait(mContext: Context, sourceLink: String, dbSuperVideoSource: DbSuperVideoSource): String {
        return suspendCancellableCoroutine { continuation ->
            LogUtils.e("网页播放地址:$sourceLink")
            var callbackSuccess = false
            if (dbSuperVideoSource.detailSmartSniff == true) {
                SnifferWebView(mContext).loadForResultAllSource(sourceLink){ isOk, sourceList ->
                    if (isOk) {
                        sourceList.forEach {
                            LogUtils.e(it)
                        }
                        // 检查是否已经回调过，避免重复调用
                        if (!callbackSuccess) {
                            callbackSuccess = true
                            // An empty source list gives "", because firstOrNull yields null and
                            // orEmpty maps it to an empty string.
                            var realPlayUrl = sourceList.firstOrNull().orEmpty()
                            if (UrlMatcher.needsDecode(realPlayUrl)) {
                                realPlayUrl = URLDecoder.decode(realPlayUrl)
                            }
                            continuation.resume(realPlayUrl)
                        }
                    } else {
                        LogUtils.e("回调：加载失败")
                    }
                }
            }
        }
    }

    /**
     * 搜索视频，返回结果
     * @param mContext 上下文
     * @param dbSuperVideoSource 当前播放源信息
     * @param searchName 搜索名称
     * @return 搜索到的视频列表
     */
    suspend fun searchAwait(mContext: Context, dbSuperVideoSource: DbSuperVideoSource, searchName: String): List<VideoDetail> {
        return suspendCancellableCoroutine { continuation ->
            val searchUrl = dbSuperVideoSource.searchUrl!!
            // Builds the search URL by putting searchName into the rule's template, then resolves
            // it against baseUrl. A null searchUrl or baseUrl throws NullPointerException through
            // the force-unwraps.
            var url = SourceHelper.buildSearchUrl(searchUrl, searchName)
            url = UrlMatcher.resolve(url, dbSuperVideoSource.baseUrl!!)

            LogUtils.e("搜索url:$url")
            var callbackSuccess = false
            if (dbSuperVideoSource.searchWebview!!) {
                // The search page is requested with its own URL as Referer.
                SnifferWebView(mContext)
                    .addHeaders(mutableMapOf("Referer" to url))
                    .setUserAgent(dbSuperVideoSource.userAgentType!!)
                    .loadForResultHtml(url, dbSuperVideoSource.searchBeforeInjectJs, dbSuperVideoSource.searchAfterInjectJs){ isOk, html ->
                        if (isOk) {
                            // 检查是否已经回调过，避免重复调用
                            if (!callbackSuccess) {
                                callbackSuccess = true
                                continuation.resume(SourceHelper.parseSearchResults(dbSuperVideoSource, html))
                            }
                        } else {
                            LogUtils.e("回调：加载失败")
                        }
                    }
            } else {
                GlobalScope.launch {
                    // The non-WebView search is handed to SearchSpiderCoroutine together with the
                    // continuation, so resuming the caller on this path is left to that function.
                    SearchSpiderCoroutine(url, dbSuperVideoSource, continuation, callbackSuccess)
                }
            }
        }
    }

    /**
     * 根据当前播放页面获取真实的播放地址
     *@param url 目标网页
     * @return 真实的播放地址
     */
    suspend fun getRealPlayUrlAwait(mContext: Context, url: String, head: Map<String, String>): String {
        // Overload for callers that supply request headers instead of a rule. It always uses the
        // WebView sniffer and skips the content-type re-check done by the rule-based overload.
        return suspendCancellableCoroutine { continuation ->
            LogUtils.e("网页播放地址:$url")
            var callbackSuccess = false
            SnifferWebView(mContext).addHeaders(head).loadForResultAllSource(url){ isOk, sourceList ->
                if (isOk) {
                    sourceList.forEach {
                        LogUtils.e(it)
                    }
                    // 检查是否已经回调过，避免重复调用
                    if (!callbackSuccess) {

                        // A null rule means pickPlayUrl chooses from the sniffed list without any
                        // source-specific filter.
                        val realPlayUrl = SourceHelper.pickPlayUrl(mContext, sourceList, null)
                        callbackSuccess = true
                        LogUtils.e("真实播放地址:$realPlayUrl")
                        continuation.resume(realPlayUrl)
                    }
                } else {
                    LogUtils.e("回调：加载失败")
                }
            }
        }
    }

}
