/*
 * Turns "media_control" broadcasts into player calls on the given activity: control_type 1 pauses
 * the video and 2 resumes it.
 */
package com.lanritor.video.ui.activity.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.u_2

/**
 * Receives the picture-in-picture media control broadcasts and pauses or resumes the player.
 */
class PictureInPictureReceiver(private val activity: VideoDetailNewActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        if ("media_control" != intent.action) return
        // A missing extra reads as 0, which matches no branch, so only the UI hiding below runs.
        val controlType = intent.getIntExtra("control_type", 0)
        u_2.j("controlType:$controlType")
        when (controlType) {
            1 -> activity._playerViewSource.onVideoPause()
            2 -> activity._playerViewSource.onVideoResume()
        }
        // This runs for every accepted broadcast, including unknown control types, so the player's
        // controls stay hidden.
        activity._playerViewSource.invisibleAllUI()
    }
}
