/*
 * Reads the theme colour, which SPStaticUtils stores as a hex string, and paints view backgrounds
 * with it. When nothing is stored, colorPrimary is formatted as the default, so every read yields
 * a colour.
 */
package com.od.theme

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPStaticUtils
import com.lanritor.video.R

// Theme colour, stored as hex under "wbg.video.theme.color.primary"
object ToastLog {
    fun getThemeColorHex(context: Context): String =
        SPStaticUtils.getString("wbg.video.theme.color.primary", ColorFormatUtils.toHex(ContextCompat.getColor(context, R.color.colorPrimary)))

    fun getHeadBgColor(context: Context): Int = Color.parseColor(getThemeColorHex(context))

    fun themeColor(context: Context): Int = getHeadBgColor(context)
}

object ColorFormatUtils {
    /**
     * An ARGB int 0xFF3F51B5 becomes "#FF3F51B5": %X prints the Int unsigned, and Color.parseColor
     * reads that form back.
     */
    fun toHex(color: Int): String = String.format("#%08X", color)
}

/** 按钮、标题栏着主题色 */
fun View.applyButtonStyle() = updateState()
fun View.applyHeadStyle() = updateState()

/** 按当前主题色重绘视图 */
fun View.updateState() {
    setBackgroundColor(ToastLog.getHeadBgColor(context))
}
