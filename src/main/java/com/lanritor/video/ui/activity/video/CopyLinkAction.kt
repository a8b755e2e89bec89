/*
 * Passes the activity's shareLink to h_2.a, then shows the success message.
 */
package com.lanritor.video.ui.activity.video

import b8.c_2
import com.blankj.utilcode.util.h_2

class CopyLinkAction(private val activity: VideoDetailNewActivity) : () -> Unit {
    override fun invoke() {
        h_2.a(activity.shareLink)
        c_2.c("复制成功")
    }
}
