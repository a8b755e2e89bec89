/*
 * Opens the system share chooser with the app name and a download link as plain text.
 */
package share

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.AppUtils

/** 分享应用（系统分享面板） */
object ShareUtil {
    fun shareApp(context: Context) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "${AppUtils.getAppName()} 下载地址：https://downloads.example/latest")
        // Pass an Activity context, because neither intent carries a new-task flag.
        context.startActivity(Intent.createChooser(intent, "分享APP"))
    }
}
