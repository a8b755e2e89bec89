package com.lanritor.video.ui.activity.video

import com.lanritor.video.entity.VideoLine

/**
 * Clears the parsed video lines and parses again.
 */
suspend fun VideoDetailNewActivity.clearVideoLines() {
    val videoLineList: MutableList<VideoLine>? = videoDetail.videoLineList
    // A null line list is skipped, but parsing still runs.
    videoLineList?.clear()
    parseByType()
}
