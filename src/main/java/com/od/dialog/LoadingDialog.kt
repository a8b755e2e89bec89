/*
 * Dialog with a spinner above a message. The message can be replaced or appended line by line, and
 * it is tinted together with the spinner. The layout is built at construction and installed in
 * onCreate, so setView before the first show changes what onCreate installs, and setView while
 * showing applies at once.
 */
package com.od.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 加载对话框：转圈 + 提示文字
 */
class LoadingDialog(context: Context, message: String = "") : Dialog(context) {
    private val progressBar = ProgressBar(context)
    val messageView = TextView(context).apply {
        text = message
        gravity = Gravity.CENTER
    }
    private var contentView: View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        // Padding is in raw pixels, so its visible size depends on screen density.
        setPadding(48, 48, 48, 48)
        addView(progressBar)
        addView(messageView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
    }

    /** 替换对话框内容 */
    fun setView(view: View) {
        contentView = view
        if (isShowing) setContentView(view)
    }

    fun setThemeColor(color: Int) {
        progressBar.indeterminateTintList = ColorStateList.valueOf(color)
        messageView.setTextColor(color)
    }

    fun updateMessage(message: String) {
        messageView.text = message
    }

    fun showMessage(message: String) = updateMessage(message)

    /** 追加一行日志 */
    fun appendLog(log: String) {
        // A newline goes only between entries: appending "a" and then "b" to empty text gives
        // "a\nb".
        messageView.append(if (messageView.text.isEmpty()) log else "\n$log")
    }
}
