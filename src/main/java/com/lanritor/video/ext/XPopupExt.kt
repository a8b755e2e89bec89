package com.lanritor.video.ext

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog

fun Context.showConfirmDialog(
    title: String = "操作",
    content: String = "",
    confirm: () -> Unit = {},
) {
    var confirmDialog = MaterialDialog(this)
    confirmDialog.title(text = title)
    confirmDialog.message(text = content)
    confirmDialog.positiveButton(
        click = {
            confirm()
        }
    )
    confirmDialog.negativeButton(click = {

    })

    confirmDialog.show()
}
