/*
 * Manual next-episode action that runs inside the activity's launchInScope block, checks that the
 * current line has a later episode, pauses the player, advances currentIndex, seeks to 0 and
 * switches episode.
 */
package com.lanritor.video.ui.activity.video

import b8.c_2
import com.lanritor.video.entity.VideoLine

class PlayNextAction(private val activity: VideoDetailNewActivity) : () -> Unit {
    override fun invoke() {
        activity.launchInScope {
            /**
             * 播放下一集
             */
            val index: Int = activity.currentIndex + 1
            val videoLineList: ArrayList<VideoLine?> = activity.videoDetail.videoLineList!!
            // For example, with 3 episodes and currentIndex 2, index 3 is out of range, so only
            // the message is shown.
            if (index >= videoLineList[activity.currentLineIndex]!!.videoList!!.size) {
                c_2.c("暂无下一集")
                // Leaves only this block, so the player is neither paused nor moved.
                return@launchInScope
            }

            //停止播放
            activity.player.onVideoPause()
            // This path pauses the player before advancing, which the auto-play path does not do.
            activity.currentIndex++
            activity.seekTo(0)
            //重新加载视频
            activity.switchToNextEpisode()
        }
    }
}
