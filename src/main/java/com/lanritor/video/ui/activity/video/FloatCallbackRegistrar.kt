/*
 * Builds the float window's callback set from the shared size holders, video holder and activity.
 * Only the create result does real work; every other event gets an empty handler.
 */
package com.lanritor.video.ui.activity.video

import com.lanritor.video.ui.view.video.MyCustomVideo
import floatcallback.FloatCallbacks
import kotlin.jvm.internal.Ref

/**
 * 注册悬浮窗回调
 */
class FloatCallbackRegistrar(
    private val originalHeight: Ref.IntRef,
    private val originalWidth: Ref.IntRef,
    private val videoRef: Ref.ObjectRef<MyCustomVideo>,
    private val activity: VideoDetailLocalActivity
) : Function1<FloatCallbacks.Builder, Unit> {
    override fun invoke(p1: FloatCallbacks.Builder) {
        registerCallback(p1)
    }

    fun registerCallback(callback: FloatCallbacks.Builder) {
        // The Ref holders are passed as objects, not read now, so values written into them later
        // still count when the create result fires.
        callback.onCreateResult(
            FloatAttachCallback(originalHeight, originalWidth, videoRef, activity)
        )
        // The show, hide, dismiss, touch, drag and drag-end events all get handlers that do
        // nothing.
        callback.onShow(NoOpClickListenerB())
        callback.onHide(NoOpClickListenerA())
        callback.onDismiss(NoOpAction())
        callback.onTouchEvent(NoOpTouchListenerA())
        callback.onDrag(NoOpTouchListenerB())
        callback.onDragEnd(NoOpClickListenerC())
    }
}
