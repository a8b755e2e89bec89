/*
 * Moves the player into the float window's container, sizes that container from the shared width
 * and height holders, restarts playback at the detail page's current position, and then closes the
 * page. Only the view argument is read when the callback fires.
 */
package com.lanritor.video.ui.activity.video

import android.view.View
import android.widget.RelativeLayout
import com.lanritor.video.R
import com.lanritor.video.ui.view.video.MyCustomVideo
import kotlin.jvm.internal.Ref

/**
 * 把视频放入悬浮窗，并从当前进度继续播放
 */
class FloatAttachCallback(
    private val originalHeight: Ref.IntRef,
    private val originalWidth: Ref.IntRef,
    private val videoRef: Ref.ObjectRef<MyCustomVideo>,
    private val activity: VideoDetailLocalActivity
) : Function3<Boolean, String?, View?, Unit> {
    override fun invoke(p1: Boolean, p2: String?, p3: View?) {
        attachFloatVideo(p1, p2, p3)
    }

    private fun attachFloatVideo(
        isOpenBackGround: Boolean,
        path: String?,
        it: View?
    ) {
        // The double-bang throws a NullPointerException if the view is null or has no
        // rl_float_main child.
        val rlFloatMain = it?.findViewById<RelativeLayout>(R.id.rl_float_main)!!
        val floatLayoutParams = rlFloatMain.layoutParams
        floatLayoutParams.height = originalHeight.element
        floatLayoutParams.width = originalWidth.element
        rlFloatMain.layoutParams = floatLayoutParams
        // Android's addView throws if the player view still has a parent, so it must be detached
        // first.
        rlFloatMain.addView(videoRef.element)

        videoRef.element.setUp(activity.getPlayUrl(), false, "")
        // The position is read from the page's own player before finish runs, so the float player
        // resumes there.
        videoRef.element.setSeekOnStart(VideoDetailLocalActivity.getBindingOf(activity).detailPlayer.currentPositionWhenPlaying)
        videoRef.element.startPlayLogic()
        activity.finish()
    }
}
