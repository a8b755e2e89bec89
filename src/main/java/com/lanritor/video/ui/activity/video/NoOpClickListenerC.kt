/*
 * View callback that ignores its argument; registered as the float window's onDragEnd handler.
 */
package com.lanritor.video.ui.activity.video

import android.view.View

class NoOpClickListenerC : Function1<View, Unit> {
    override fun invoke(it: View) {}
}
