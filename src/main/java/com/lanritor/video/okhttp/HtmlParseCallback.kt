/*
 * Receives loaded HTML as a two-argument callback, unescapes and cleans it, parses it into video
 * details for the source and resumes the shared continuation once. On failure it only logs and
 * leaves the continuation unresumed.
 */
package com.lanritor.video.okhttp

import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.entity.VideoDetail
import com.od.json.JsonUtils as CollectionFormatter
import na.HtmlCleaner as HtmlText
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import app.video.parser.VideoParser

class HtmlParseCallback(
    private val source: DbSuperVideoSource,
    private val resolved: Ref.BooleanRef,
    private val continuation: CancellableContinuation<List<VideoDetail>?>
) : Function2<Boolean, String, Unit> {

    override fun invoke(success: Boolean, html: String) {
        if (success) {
            LogUtils.e("回调成功：已经获取到了")
            // Escaped less-than signs become real tags and quote entities are stripped before
            // HtmlText processes the markup, so the parser sees plain HTML.
            var text = HtmlText.prepare(
                html.replace("\\u003C", "<")
                    .replace("&quot;", "")
                    .replace("\\&quot;", "")
            )
            text = HtmlText.finish(text)
            LogUtils.e(text)
            val results = VideoParser.parseSearchResults(source, text)
            for (detail in results) {
                LogUtils.e(CollectionFormatter.format(detail))
            }
            // The flag is set after resuming, so a callback that arrives once another resolver has
            // finished does nothing.
            if (!resolved.element) {
                continuation.resumeWith(Result.success(results))
                resolved.element = true
            }
        } else {
            LogUtils.e("回调：加载失败")
        }
    }
}
