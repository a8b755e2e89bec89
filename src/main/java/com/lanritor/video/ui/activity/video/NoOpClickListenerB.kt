/*
 * View callback that ignores its argument; registered as the float window's onShow handler.
 */
package com.lanritor.video.ui.activity.video

import android.view.View

class NoOpClickListenerB : Function1<View, Unit> {
    override fun invoke(it: View) {}
}
