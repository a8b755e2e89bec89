/*
 * Click callback that does nothing with the clicked view.
 */
package com.lanritor.video.ui.activity.video

import android.view.View

object NoOpViewClickListener : (View) -> Unit {
  override fun invoke(view: View) {
    // 不做处理
  }
}
