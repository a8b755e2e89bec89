/*
 * Error callback that logs a fixed failure text with the Throwable's message appended.
 */
package com.lanritor.video.okhttp

import com.blankj.utilcode.util.LogUtils

internal object RxhttpUtilsParseSecondParseUrlResultClosure : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable)
    {
        LogUtils.e("解析失败 ${p1.message}")
    }
}
