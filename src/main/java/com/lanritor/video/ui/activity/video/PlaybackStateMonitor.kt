/*
 * Polls the player every 5 seconds, starting 5 seconds in, and restarts playback when it reports
 * playing yet the activity judges it stuck; the loop ends only when the coroutine is cancelled.
 */
package com.lanritor.video.ui.activity.video

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PlaybackStateMonitor(private val activity: VideoDetailNewActivity) : suspend CoroutineScope.() -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    run()
  }

  /**
   * 每隔5秒检查一次播放状态
   */
  suspend fun run() {
    delay(5 * 1000L)
    while (true) {
      if (activity.videoManager().getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING && activity.isPlayerStuck()) {
        activity.restartPlayback()
      }
      delay(5 * 1000L)
    }
  }
}
