/*
 * Predicate that keeps only VideoDetail items whose sourceKey equals the key of the map entry it
 * was built with.
 */
package com.lanritor.video.okhttp

import com.lanritor.video.entity.VideoDetail

/**
 * 过滤出搜索结果
 */
internal class RxhttpUtilsSearchClosure4(private val entry: Map.Entry<String, List<VideoDetail>>) :
    (VideoDetail) -> Boolean {
    override fun invoke(videoDetail: VideoDetail): Boolean {
        return videoDetail.sourceKey == entry.key
    }
}
