/*
 * Suspend lambda that logs the detail's source name, then returns whatever
 * RxhttpUtils.fetchPicDetail produces for that same detail.
 */
package com.lanritor.video.okhttp

import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.entity.VideoDetail
import kotlinx.coroutines.CoroutineScope

internal class RxhttpUtilsFetchPicAsyncClosure2x1(
    private val detail: VideoDetail
) : suspend (CoroutineScope) -> VideoDetail {
    override suspend fun invoke(scope: CoroutineScope): VideoDetail {
        LogUtils.e("async多条 " + detail.sourceName)
        return RxhttpUtils.fetchPicDetail(detail)
    }
}
