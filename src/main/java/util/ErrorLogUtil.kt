/*
 * Shows messages as short toasts through ToastUtils, and the log family first writes the message
 * to the error log. The other helpers attach one click listener to several views and hide the soft
 * keyboard, which needs an Activity.
 */
package util

import android.app.Activity
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * 提示与错误记录: 消息以短 Toast 显示给用户, log 类方法同时写入日志
 */
object ErrorLogUtil {
    fun showToast(msg: String?) {
        ToastUtils.showShort(msg)
    }

    /**
     * These five aliases only forward to showToast.
     */
    fun toast(msg: String?) = showToast(msg)
    fun show(msg: String?) = showToast(msg)
    fun showMessage(msg: String?) = showToast(msg)
    fun showError(msg: String?) = showToast(msg)
    fun e(msg: String?) = showToast(msg)

    fun log(msg: String?) {
        LogUtils.e(msg)
        showToast(msg)
    }

    fun logError(msg: String?) = log(msg)
    fun record(msg: String?) = log(msg)

    fun setOnClickListeners(listener: View.OnClickListener, vararg views: View) {
        views.forEach { it.setOnClickListener(listener) }
    }

    fun setClickListener(listener: View.OnClickListener, view: View) {
        view.setOnClickListener(listener)
    }

    fun hideKeyboard(context: Context) {
        // Any Context that is not an Activity is ignored, and nothing is hidden.
        if (context is Activity) KeyboardUtils.hideSoftInput(context)
    }

    fun hideSoftInput(activity: Activity) {
        KeyboardUtils.hideSoftInput(activity)
    }

    // finish 之前收起软键盘
    fun onActivityFinish(activity: Activity) {
        KeyboardUtils.hideSoftInput(activity)
    }
}
