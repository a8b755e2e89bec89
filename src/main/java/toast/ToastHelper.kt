/*
 * Shows short toasts through ErrorLogUtil under several names. Also supplies a plain ProgressBar
 * as loading content and the theme colour from ToastLog.
 */
package toast

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import util.ErrorLogUtil

/** 字符串直接作短 Toast */
fun String.show() = ErrorLogUtil.showToast(this)

/**
 * 短 Toast 提示
 */
object ToastHelper {
    fun show(context: Context, msg: String?) {
        // The context is not needed here; the message goes to the same toast as every other
        // helper.
        ErrorLogUtil.showToast(msg)
    }

    fun show(msg: String?) = ErrorLogUtil.showToast(msg)
    fun error(msg: String?) = ErrorLogUtil.showToast(msg)

    /** 加载对话框的内容视图 */
    fun loadingView(context: Context): View = ProgressBar(context)

    fun themeColor(context: Context): Int = com.od.theme.ToastLog.themeColor(context)
}

/** 调用处写作 "文字".showToast() */
fun String.showToast() = ErrorLogUtil.showToast(this)

fun toast(msg: String?) = ErrorLogUtil.showToast(msg)

/** showToastText(text): 页面里的短提示 */
fun showToastText(msg: String?) = ErrorLogUtil.showToast(msg)
