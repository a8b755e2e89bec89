/*
 * Switches playback to another line and episode, ignoring a repeat of the current pair; inside the
 * activity's scope it sets the seek position, pauses, stores the new indices and reloads.
 */
package com.lanritor.video.ui.activity.video

import com.blankj.utilcode.util.u_2

class PlayIndexChangeHandler(private val activity: VideoDetailNewActivity) : (Int, Int) -> Unit {
  override fun invoke(lineIndex: Int, playIndex: Int) {
    onLineEpisodeChanged(lineIndex, playIndex)
  }

  /**
   * 设置当前播放位置
   */
  fun onLineEpisodeChanged(lineIndex: Int, playIndex: Int) {
    u_2.j("点击前")
    if (lineIndex == activity.currentLineIndex() && playIndex == activity.currentPlayIndex()) {
      return
    }
    u_2.j("点击后" + activity.currentLineIndex() + "-----" + activity.currentPlayIndex())
    activity.launchInScope {
      if (lineIndex != activity.currentLineIndex() && playIndex == activity.currentPlayIndex()) {
        if (activity.videoManager().getCurrentPositionWhenPlaying() != 0L) {
          activity.seekTo(activity.videoManager().getCurrentPositionWhenPlaying())
        }
      } else {
        activity.seekTo(0)
      }
      activity.videoManager().onVideoPause()
      activity.setCurrentLine(lineIndex)
      activity.setCurrentPlay(playIndex)
      activity.reloadPlayback()
    }
  }
}
