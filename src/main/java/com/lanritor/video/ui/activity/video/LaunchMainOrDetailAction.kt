/*
 * Detaches the player view, then navigates: with no main class name configured it reopens
 * VideoDetailNewActivity carrying the current detail under "videoDetail", otherwise it launches
 * that class as the host package's launcher entry.
 */
package com.lanritor.video.ui.activity.video

import android.content.ComponentName
import android.content.Intent
import com.lanritor.video.application.MyApplication
import navigation.withExtras

class LaunchMainOrDetailAction(private val activity: VideoDetailNewActivity) : () -> Unit {
  override fun invoke() {
    detachPlayer()
    val mainActivity = MyApplication.mainClassName()
    if (mainActivity.isNullOrEmpty()) {
      activity.startActivity(
        Intent(
          activity,
          VideoDetailNewActivity::class.java
        ).withExtras(
          "videoDetail" to activity.currentDetail()
        )
      )
    } else {
      val intent = Intent(Intent.ACTION_MAIN)
      intent.addCategory(Intent.CATEGORY_LAUNCHER)
      val cn = ComponentName(
        activity.hostContext().packageName,
        MyApplication.mainClassName()!!
      )
      intent.component = cn
      // NEW_TASK is required when starting from a context that is not an activity, which the host
      // context may be.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
      activity.hostContext().startActivity(intent)
    }
  }

  private fun detachPlayer() {
    activity.detachVideo(activity.playerView()!!)
  }
}
