/*
 * Colours the status bar with a given colour darkened by a black overlay.
 */
package statusbar

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import androidx.annotation.ColorInt

/**
 * 状态栏着色
 */
object StatusBarHelper {
    /**
     * @param alpha 叠加的黑色透明度 0~255
     */
    fun setColor(activity: Activity, @ColorInt color: Int, alpha: Int) {
        val window = activity.window
        // The status bar colour takes effect only with translucency cleared and the system-bar
        // background flag set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // a is the share of colour kept: alpha 51 gives 0.8, so red 200 becomes 160. Alpha 0 keeps
        // the colour and 255 gives black; the result is always opaque.
        val a = 1 - alpha / 255f
        window.statusBarColor = Color.argb(
            255, (Color.red(color) * a).toInt(), (Color.green(color) * a).toInt(), (Color.blue(color) * a).toInt()
        )
    }
}

fun setStatusBarColor(activity: Activity, @ColorInt color: Int, alpha: Int) =
    StatusBarHelper.setColor(activity, color, alpha)
