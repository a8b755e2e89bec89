/*
 * Fetches a source's search page with the shared referer and a user agent chosen for the source,
 * parses the page into video details and completes a waiting coroutine with them. The continuation
 * and the resolved flag sit in Ref holders shared with other callers, so whichever caller finishes
 * first resumes the continuation and later ones skip it.
 */
package com.lanritor.video.okhttp

import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.entity.VideoDetail
import com.od.json.JsonUtils as CollectionFormatter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import app.video.parser.VideoParser
import app.source.SourceRepository
import douban.fetch.UserAgents

class DetailLoader(
    private val referer: Ref.ObjectRef<String>,
    private val source: DbSuperVideoSource,
    private val continuation: CancellableContinuation<List<VideoDetail>?>,
    private val resolved: Ref.BooleanRef
) {

    suspend fun load() {
        // The referer value serves as both the requested URL and the Referer header, and a null
        // userAgentType throws before any request is made.
        val body = SourceRepository.fetchSearchHtml(
            referer.element,
            mutableMapOf(
                "Referer" to referer.element,
                "User-Agent" to UserAgents.forType(source.userAgentType!!)
            )
        )
        if (!body.isNullOrEmpty()) {
            val results = VideoParser.parseSearchResults(source, body)
            for (detail in results) {
                LogUtils.e(CollectionFormatter.format(detail))
            }
            if (!resolved.element) {
                continuation.resumeWith(Result.success(results))
                resolved.element = true
            }
        } else if (!resolved.element) {
            // A null or empty body still completes the waiter, with an empty list.
            continuation.resumeWith(Result.success(ArrayList<VideoDetail>()))
            resolved.element = true
        }
    }
}
