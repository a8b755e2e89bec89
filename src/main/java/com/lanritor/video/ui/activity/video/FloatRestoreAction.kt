/*
 * Saves the held player's progress, sets the flag "videoFloat" to true and releases all GSY
 * players.
 */
package com.lanritor.video.ui.activity.video

import com.lanritor.video.ui.view.video.MyCustomVideo
import com.blankj.utilcode.util.SPStaticUtils as PreferenceStore
import kotlin.jvm.internal.Ref
import com.shuyu.gsyvideoplayer.GSYVideoManager

class FloatRestoreAction(
    private val activity: VideoDetailLocalActivity,
    private val videoRef: Ref.ObjectRef<MyCustomVideo>
) : Function0<Unit> {
    override fun invoke() {
        activity.saveProgress(videoRef.element)
        PreferenceStore.put("videoFloat", true)
        // Runs after saveProgress, so progress is saved before the players are released.
        GSYVideoManager.releaseAllVideos()
    }
}
