/*
 * Error callback that logs a fixed failure message and does not log the Throwable's details.
 */
package com.lanritor.video.okhttp

import com.blankj.utilcode.util.LogUtils

internal object RxhttpUtilsGetAnnouncementDataClosure2 : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        LogUtils.e("公告获取失败")
    }
}
