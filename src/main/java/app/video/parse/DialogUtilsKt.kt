/*
 * Builds a dialog with the given title and content, whose positive button runs the confirm
 * callback, and shows it right away.
 */
package app.video.parse

import android.content.Context
import dialog.DialogBuilder

/** 显示确认对话框 */
fun Context.showConfirmDialog(
    title: String = "操作",
    content: String = "",
    confirm: () -> Unit = {}
) {
    val dialog = DialogBuilder(this)
    dialog.setTitle(title = title)
    dialog.setContent(content = content)
    dialog.setPositiveButton {
        confirm()
    }
    dialog.setOnShow {

    }
    dialog.show()
}
