/*
 * Moves auto-play to the next episode of the current line, or shows a message and stops when the
 * current episode is the last one.
 */
package com.lanritor.video.ui.activity.video

import b8.c_2
import com.blankj.utilcode.util.u_2

/**
 * 自动连播更新当前集数和切换
 */
suspend fun VideoDetailNewActivity.autoPlayNext() {
    val index: Int = currentIndex + 1
    // With 5 episodes on the line and currentIndex 4, index is 5, so nothing advances.
    if (index >= videoDetail.videoLineList!![currentLineIndex]!!.videoList!!.size) {
        c_2.c("暂无下一集")
        return
    }
    u_2.j("播放完毕")
    currentIndex++
    seekTo(0)
    switchToNextEpisode()
}
