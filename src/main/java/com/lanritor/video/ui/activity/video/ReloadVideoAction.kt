/*
 * Wraps activity.reloadVideo as a no-argument function that can be passed as a callback.
 */
package com.lanritor.video.ui.activity.video

class ReloadVideoAction(private val activity: VideoDetailNewActivity) : () -> Unit {
    override fun invoke() {
        activity.reloadVideo()
    }
}
