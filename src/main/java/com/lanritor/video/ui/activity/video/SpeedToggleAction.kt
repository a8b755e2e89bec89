/*
 * Cycles the float window's size through full, 0.8 and 0.6 of the stored dimensions. The
 * tv_multiple label under the anchor is the only state: its text picks the next size and is then
 * replaced.
 */
package com.lanritor.video.ui.activity.video

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.lanritor.video.R
import floatwindow.PreferenceStore
import kotlin.jvm.internal.Ref

/**
 * 切换悬浮窗大小
 */
class SpeedToggleAction(
    private val anchor: View,
    private val originalWidth: Ref.IntRef,
    private val originalHeight: Ref.IntRef
) : Function0<Unit> {
    override fun invoke() {
        // The double-bang throws if no view is stored under "videoFloat".
        val floatView = PreferenceStore.getView("videoFloat")!!
        val rlFloatMain = floatView.findViewById<RelativeLayout>(R.id.rl_float_main)
        val layoutParams = rlFloatMain.layoutParams
        val tvMultiple = anchor.findViewById<TextView>(R.id.tv_multiple)
        // Any label other than x1, x2 or x3 leaves both the text and the size unchanged.
        when (tvMultiple.text.toString()) {
            "x1" -> {
                tvMultiple.text = "x2"
                // The cast to Int truncates, so a width of 333 becomes 266 (266.4), and a width of
                // 1000 becomes 800.
                layoutParams.width = (originalWidth.element * 0.8).toInt()
                layoutParams.height = (originalHeight.element * 0.8).toInt()
            }

            "x2" -> {
                tvMultiple.text = "x3"
                layoutParams.width = (originalWidth.element * 0.6).toInt()
                layoutParams.height = (originalHeight.element * 0.6).toInt()
            }

            "x3" -> {
                tvMultiple.text = "x1"
                layoutParams.width = originalWidth.element
                layoutParams.height = originalHeight.element
            }
        }
        // The params are assigned back so that the view lays itself out again at the new size.
        rlFloatMain.layoutParams = layoutParams
    }
}
