package com.lanritor.video.ui.activity.setting

import util.ErrorLogUtil

/**
 * Failure handler for imports that logs one fixed message whatever throwable it receives.
 */
object ImportErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ErrorLogUtil.log("检查url或者返回值是否错误")
    }
}
