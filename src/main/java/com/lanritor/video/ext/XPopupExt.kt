/*
 * Confirmation-dialog helpers built on MaterialDialog. Each entry point ends in
 * Context.showConfirmDialog, which shows a title, a message and positive and negative buttons, and
 * runs the callback only from the positive button.
 */
package com.lanritor.video.ext

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog

/**
 * message defaults to content and onConfirm defaults to confirm, so either name works; if both are
 * passed, message and onConfirm win.
 */
fun Context.showConfirmDialog(
    title: String = "操作",
    content: String = "",
    confirm: () -> Unit = {},
    message: String = content,
    onConfirm: () -> Unit = confirm,
) {
    var confirmDialog = MaterialDialog(this)
    confirmDialog.title(text = title)
    confirmDialog.message(text = message)
    confirmDialog.positiveButton(
        click = {
            onConfirm()
        }
    )
    // The negative click runs nothing of its own.
    confirmDialog.negativeButton(click = {

    })

    confirmDialog.show()
}

/** 非扩展写法：showConfirmDialog(context, title, content) { … } */
fun showConfirmDialog(context: Context, title: String, content: String, confirm: () -> Unit) =
    context.showConfirmDialog(title, content, confirm)

/**
 * Keeps the default title.
 */
fun Context.showConfirmPopup(content: String, confirm: () -> Unit) = showConfirmDialog(content = content, confirm = confirm)

object ConfirmDialogs {
    fun show(context: Context, title: String, content: String, confirm: () -> Unit) =
        context.showConfirmDialog(title, content, confirm)

    fun showConfirmDialog(context: Context, title: String, content: String, confirm: () -> Unit) = show(context, title, content, confirm)
}
