/*
 * Acts as a function that registers handlers on an a_2.a_3 object: a show action built from flag,
 * the activity and both booleans, a dismiss action on the activity, no-op listeners, and a handler
 * that cancels the player's long press.
 */
package com.lanritor.video.ui.activity.video

import java.util.concurrent.atomic.AtomicReference
import r5.a_2

/**
 * 注册回调
 */
class CallbackRegistrar(
    private val flag: AtomicReference<Boolean?>,
    private val activity: VideoDetailNewActivity,
    private val first: Boolean,
    private val second: Boolean,
) : (a_2.a_3) -> Unit {
    fun registerCallbacks(callback: a_2.a_3) {
        callback.a(FloatWindowShowAction(flag, activity, first, second))
        callback.m(NoOpViewClickListener)
        callback.l(NoOpViewClickListenerAlt)
        callback.b(FloatDismissAction(activity))
        callback.n(NoOpTouchListener)
        callback.c(NoOpTouchListenerAlt)
        // videoPlayer!! throws if the player is null when this handler fires.
        callback.d {
            activity.videoPlayer!!.cancleLongPress()
        }
    }

    /**
     * Delegates to registerCallbacks so the registrar can be passed wherever a lambda is expected.
     */
    override fun invoke(callback: a_2.a_3) {
        registerCallbacks(callback)
    }
}
