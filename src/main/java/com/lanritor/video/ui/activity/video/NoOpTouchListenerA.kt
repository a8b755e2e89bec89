/*
 * Touch callback that ignores both arguments; registered as the float window's onTouchEvent
 * handler.
 */
package com.lanritor.video.ui.activity.video

import android.view.MotionEvent
import android.view.View

/**
 * 空的触摸回调
 */
class NoOpTouchListenerA : Function2<View, MotionEvent, Unit> {
    override fun invoke(view: View, motionEvent: MotionEvent) {}
}
