/*
 * Sets the play title to detail name, "_", episode name at the current line and play indices, e.g.
 * "Show_01", along with the current URL.
 */
package com.lanritor.video.ui.activity.video

class UpdatePlayTitleAction(private val activity: VideoDetailNewActivity) : () -> Unit {
  override fun invoke() {
    var title = activity.currentDetail().name
    title += "_" + activity.currentDetail()!!.videoLineList!![activity.currentLineIndex()]!!.videoList!![activity.currentPlayIndex()]!!.name
    activity.updatePlayTitle(title, activity.currentPlayUrl())
  }
}
