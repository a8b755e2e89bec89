/*
 * Suspend lambda that asks the shared-reference spider for one category page, forwarding the
 * category id, the page string, true and the extend map.
 */
package com.lanritor.video.okhttp

import com.github.catvod.crawler.Spider
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class RxhttpUtilsGetTvboxCategoryResultClosure(
    private val spider: AtomicReference<Spider?>,
    private val tid: String,
    private val page: String,
    private val extend: HashMap<String, String>
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        // Throws a NullPointerException if the reference is null.
        return spider.get()!!.categoryContent(tid, page, true, extend)
    }
}
