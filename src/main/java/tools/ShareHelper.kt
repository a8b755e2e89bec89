/*
 * Sends text as a plain-text share through the system chooser titled 分享.
 */
package tools

import android.content.Context
import android.content.Intent

/** 系统分享 */
object ShareHelper {
    fun share(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, "分享"))
    }
}
