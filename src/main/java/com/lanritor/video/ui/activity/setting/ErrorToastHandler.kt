/*
 * Logs one fixed message through ErrorLogUtil, whatever Throwable it receives.
 */
package com.lanritor.video.ui.activity.setting

import util.ErrorLogUtil

object ErrorToastHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ErrorLogUtil.log("检查url或者返回值是否错误")
    }
}
