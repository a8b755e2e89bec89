/*
 * Suspend lambda that asks the spider in the shared reference for its home content, passing true,
 * and returns the raw string.
 */
package com.lanritor.video.okhttp

import com.github.catvod.crawler.Spider
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class RxhttpUtilsGetTvBoxHomeContentResultClosure(
    private val spider: AtomicReference<Spider?>
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        return spider.get()!!.homeContent(true)
    }
}
