/*
 * Receives candidate URLs, picks a playable one and resumes the shared continuation with it inside
 * SuperVideoSourceManager's coroutine scope. The resolved flag is set before that work starts, so
 * later invocations skip even while probing is still running.
 */
package com.lanritor.video.okhttp

import com.blankj.utilcode.util.LogUtils
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import app.video.parse.UrlMatcher
import app.source.SourceRepository

class SourceListHandler(
    private val resolved: Ref.BooleanRef,
    private val continuation: CancellableContinuation<String?>
) : Function2<Boolean, List<String>, Unit> {

    override fun invoke(success: Boolean, sources: List<String>) {
        if (success) {
            sources.forEach { LogUtils.e(it) }
            if (!resolved.element) {
                resolved.element = true
                val realPlayUrl = Ref.ObjectRef<String>()
                realPlayUrl.element = ""
                // A direct match takes the last URL in the list that UrlMatcher accepts. If there
                // is no match, the URL stays empty.
                val matched = sources.lastOrNull { UrlMatcher.isVideoUrl(it) }
                if (matched != null) {
                    realPlayUrl.element = matched
                }
                LogUtils.e("真实播放地址:" + realPlayUrl.element)
                SuperVideoSourceManager.coroutineScope.launch {
                    // No source matched directly: probe each one, last to first
                    if (realPlayUrl.element.isEmpty()) {
                        // The loop never breaks, so each later match overwrites the earlier one.
                        // Because the list is reversed, the earliest source in the original order
                        // whose content type matches is the one that wins.
                        for (x in sources.reversed()) {
                            val contentType = SourceRepository.fetchContentType(x)
                            if (UrlMatcher.containsKeyword(contentType)) {
                                realPlayUrl.element = x
                                LogUtils.e("真实播放地址:" + realPlayUrl.element)
                            }
                        }
                    }
                    // Resumes with an empty string when no source matched.
                    continuation.resumeWith(Result.success(realPlayUrl.element))
                }
            }
        } else {
            LogUtils.e("回调：加载失败")
        }
    }
}
