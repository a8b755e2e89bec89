/*
 * Hands the candidate URLs to VideoParser.pickPlayUrl and resumes the shared continuation with the
 * chosen play URL, once only, as guarded by the shared resolved flag. On failure it just logs.
 */
package com.lanritor.video.okhttp

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import app.video.parser.VideoParser

class SourceResolveCallback(
    private val resolved: Ref.BooleanRef,
    private val context: Context,
    private val continuation: CancellableContinuation<String?>
) : Function2<Boolean, List<String>, Unit> {

    override fun invoke(success: Boolean, sources: List<String>) {
        if (success) {
            if (!resolved.element) {
                val url = VideoParser.pickPlayUrl(context, sources, null)
                LogUtils.e("真实播放地址:" + url)
                continuation.resumeWith(Result.success(url))
                // The flag is set after resuming, so any later invocation returns without touching
                // the continuation.
                resolved.element = true
            }
        } else {
            LogUtils.e("回调：加载失败")
        }
    }
}
