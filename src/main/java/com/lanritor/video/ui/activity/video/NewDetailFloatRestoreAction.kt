/*
 * Callback with no arguments. When invoked, it stops the detail player from being destroyed,
 * clears the manager's last listener, returns the video manager to the normal view and pauses it,
 * then stores videoFloat as true in PreferenceStore.
 */
package com.lanritor.video.ui.activity.video

import storage.PreferenceStore

class NewDetailFloatRestoreAction(private val activity: VideoDetailNewActivity) : () -> Unit {
  override fun invoke() {
    activity.playerView()?.setNeedDestroy(false)
    activity.playerView()?.gsyVideoManager!!.setLastListener(null)
    activity.videoManager().backToNormalVideo()
    activity.videoManager().onVideoPause()
    PreferenceStore.instance.put("videoFloat", true)
  }
}
