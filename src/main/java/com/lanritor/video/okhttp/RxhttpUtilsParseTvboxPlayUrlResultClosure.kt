/*
 * Suspend lambda that logs the line name and url, then asks the shared-reference spider for player
 * content using both along with PathConfig.vipFlags(), and returns the raw string.
 */
package com.lanritor.video.okhttp

import com.blankj.utilcode.util.LogUtils
import com.github.catvod.crawler.Spider
import com.od.config.PathConfig
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class RxhttpUtilsParseTvboxPlayUrlResultClosure(
    private val lineName: String,
    private val url: String,
    private val spider: AtomicReference<Spider?>
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        LogUtils.e("flag: $lineName url: $url")
        // Throws if the reference is still null when this runs.
        return spider.get()!!.playerContent(lineName, url, PathConfig.vipFlags())
    }
}
