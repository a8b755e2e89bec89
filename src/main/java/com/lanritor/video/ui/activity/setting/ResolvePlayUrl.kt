/*
 * Suspending flow that gathers a video page's resources and shows them in a popup, then picks a
 * play url from them, resolves it again or decodes it when needed, and hands it to the debug
 * player. The resource list is written into urlMapRef, which the caller shares.
 */
package com.lanritor.video.ui.activity.setting

import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.okhttp.SuperVideoSourceManager
import com.lanritor.video.ui.view.pop.WebSourcePop
import java.net.URLDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import app.video.parse.UrlMatcher
import app.video.parser.VideoParser
import popup.PopupBuilder
import app.source.SourceRepository
import util.ErrorLogUtil

/**
 * Collects the page's resources, lists them in a popup and resolves the play url from them.
 */
suspend fun resolvePlayUrl(
    urlMapRef: Ref.ObjectRef<List<String>>,
    activity: WebSourceEditActivity,
    videoUrl: String
) {
    // dbSource must be non-null here and at each later use, or this throws.
    urlMapRef.element = SuperVideoSourceManager.getAllResourceAwait(
        activity.pageContext, videoUrl, activity.dbSource!!
    )
    val webPop = WebSourcePop(activity.pageContext, urlMapRef.element)
    webPop.itemClick = OpenWebUrl(activity)
    PopupBuilder.Builder(activity.pageContext).content(webPop).show()

    delay(1000)

    var playUrl = VideoParser.pickPlayUrl(
        activity.pageContext,
        urlMapRef.element,
        activity.dbSource!!.detailSmartSniffRule
    )
    LogUtils.e("WebSourceEditActivity真实播放地址:$playUrl")
    if (!playUrl.isNullOrEmpty()) {
        val contentType = SourceRepository.fetchContentType(playUrl)
        LogUtils.e("WebSourceEditActivity类型:$contentType")
        // contentType is forced non-null, so a null result from fetchContentType throws.
        if (!UrlMatcher.containsKeyword(contentType!!)) {
            // Content type not recognized: resolve the final play url once more
            playUrl = SuperVideoSourceManager.getRealPlayUrlFinalAwait(
                activity.pageContext, playUrl!!, activity.dbSource!!
            )
            LogUtils.e("WebSourceEditActivity二次解析真实播放地址:$playUrl")
        }
    }
    // Runs whether or not the second resolution happened; the one-argument URLDecoder.decode uses
    // the platform default charset.
    if (UrlMatcher.isEncodedUrl(playUrl))
    {
        playUrl = URLDecoder.decode(playUrl)
        LogUtils.e("WebSourceEditActivity二次解析真实播放地址decode:$playUrl")
    }
    // Either branch ends the flow, and nothing is returned to the caller.
    if (playUrl.isNullOrEmpty()) {
        ErrorLogUtil.log("未解析到播放链接")
    }
    else{
        activity. showDebugPlayer(playUrl);
    }
}
