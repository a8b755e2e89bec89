/*
 * View callback that ignores its argument; registered as the float window's onHide handler.
 */
package com.lanritor.video.ui.activity.video

import android.view.View

/**
 * 空的视图回调
 */
class NoOpClickListenerA : Function1<View, Unit> {
    override fun invoke(it: View) {}
}
