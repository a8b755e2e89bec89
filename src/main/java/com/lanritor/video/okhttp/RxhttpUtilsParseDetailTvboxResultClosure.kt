/*
 * Builds a new spider from a stored video source, asks it for one video's detail, and returns the
 * raw result, or null when no usable spider is built.
 */
package com.lanritor.video.okhttp

import com.blankj.utilcode.util.LogUtils
import com.github.catvod.crawler.Spider
import com.github.catvod.crawler.SpiderNull
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.VideoDetail
import app.spider.SpiderLoader
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class RxhttpUtilsParseDetailTvboxResultClosure(
    private val dbVideoSource: DbVideoSource,
    private val localPath: AtomicReference<String?>,
    private val videoDetail: VideoDetail
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        // If api or key is null, this throws before any spider is built; the key is passed in as
        // the jar argument.
        val api = dbVideoSource.api!!
        val jar = dbVideoSource.key!!
        val ext = dbVideoSource.tvboxExt
        // A null local path becomes an empty string before it reaches the loader.
        val spider: Spider? = SpiderLoader.createSpider(jar, api, ext, localPath.get().orEmpty())
        // A SpiderNull from the loader short-circuits to null, so detailContent is not called.
        return if (spider is SpiderNull) {
            null
        } else {
            LogUtils.e("spider名称:${spider?.javaClass!!.name}")
            // The single video id goes in as a one-element list.
            spider!!.detailContent(listOf(videoDetail.id))
        }
    }
}
