/*
 * Suspending function that runs a keyword search through the Spider in the shared AtomicReference
 * and returns its string result, ignoring the scope argument.
 */
package com.lanritor.video.okhttp

import com.github.catvod.crawler.Spider
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * 使用爬虫搜索关键字
 */
internal class RxhttpUtilsSearchToTvBoxResultClosure(
    private val spider: AtomicReference<Spider?>,
    private val wd: String
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        // The reference must already hold a Spider when this runs: get() reads its current value,
        // and a null value throws NullPointerException through the !! operator.
        return spider.get()!!.searchContent(wd, false)
    }
}
