/*
 * Cycles the floating window's size label x1, x2, x3 and back, resizing the rl_float_main
 * container each step; fullscreen uses its own fractions, and the label read from the given view
 * decides the next state.
 */
package com.lanritor.video.ui.activity.video

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.lanritor.video.R
import java.util.concurrent.atomic.AtomicReference

class SpeedMultipleToggle(
    private val activity: VideoDetailNewActivity,
    private val view: View,
    private val isFullscreen: AtomicReference<Boolean?>
) : () -> Unit {
  override fun invoke() {
    val parent = activity.floatView()!!.findViewById<RelativeLayout>(R.id.rl_float_main)
    val lp = parent.layoutParams
    var params = 0.0
    val textView = view.findViewById<TextView>(R.id.tv_multiple)
    // Windowed fractions go 0.7 under x1, 0.5 under x2, 0.3 under x3; fullscreen goes 1.0, 0.8,
    // 0.6. E.g. on a 1080-wide screen, x1 to x2 windowed gives width 540.
    when (textView.text.toString()) {
      "x1" -> {
        textView.text = "x2"
        params = 0.5
        if (isFullscreen.get() == true) {
          lp.width = (activity.screenWidth() * 0.8).toInt()
          lp.height = (activity.screenHeight() * 0.8).toInt()
        } else {
          lp.height = (activity.screenHeight() * params).toInt()
          lp.width = (activity.screenWidth() * params).toInt()
        }
      }
      "x2" -> {
        textView.text = "x3"
        params = 0.3
        if (isFullscreen.get() == true) {
          lp.width = (activity.screenWidth() * 0.6).toInt()
          lp.height = (activity.screenHeight() * 0.6).toInt()
        } else {
          lp.height = (activity.screenHeight() * params).toInt()
          lp.width = (activity.screenWidth() * params).toInt()
        }
      }
      "x3" -> {
        textView.text = "x1"
        params = 0.7
        if (isFullscreen.get() == true) {
          lp.height = activity.screenHeight()
          lp.width = activity.screenWidth()
        } else {
          lp.height = (activity.screenHeight() * params).toInt()
          lp.width = (activity.screenWidth() * params).toInt()
        }
      }
      else -> {
      }
    }
    // Reassigning layoutParams is what makes the container pick up the new size; an unknown label
    // leaves the size unchanged.
    parent.layoutParams = lp
  }
}
