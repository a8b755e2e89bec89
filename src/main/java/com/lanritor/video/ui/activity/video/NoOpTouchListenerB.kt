/*
 * Touch callback that ignores both arguments; registered as the float window's onDrag handler.
 */
package com.lanritor.video.ui.activity.video

import android.view.MotionEvent
import android.view.View

class NoOpTouchListenerB : Function2<View, MotionEvent, Unit> {
    override fun invoke(view: View, motionEvent: MotionEvent) {}
}
