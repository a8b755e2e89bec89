package toast

import android.content.Context
import util.ErrorLogUtil

/**
 * 短 Toast 提示
 */
object ToastHelper {
    fun show(context: Context, msg: String?) {
        ErrorLogUtil.showToast(msg)
    }
}

/** 调用处写作 "文字".showToast() */
fun String.showToast() = ErrorLogUtil.showToast(this)

fun toast(msg: String?) = ErrorLogUtil.showToast(msg)

/** showToastText(text): 页面里的短提示 */
fun showToastText(msg: String?) = ErrorLogUtil.showToast(msg)
