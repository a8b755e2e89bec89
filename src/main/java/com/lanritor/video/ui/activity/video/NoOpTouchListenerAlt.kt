/*
 * Second touch callback that likewise ignores every view and event.
 */
package com.lanritor.video.ui.activity.video

import android.view.MotionEvent
import android.view.View

object NoOpTouchListenerAlt : (View, MotionEvent) -> Unit {
  override fun invoke(view: View, motionEvent: MotionEvent) {
    // 不做处理
  }
}
