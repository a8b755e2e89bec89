/*
 * When the floating window is dismissed, detaches the player view; throws if playerView() returns
 * null.
 */
package com.lanritor.video.ui.activity.video

import com.blankj.utilcode.util.u_2

class FloatDismissAction(private val activity: VideoDetailNewActivity) : () -> Unit {
  override fun invoke() {
    u_2.j("浮窗消失")
    activity.detachVideo(activity.playerView()!!)
  }
}
