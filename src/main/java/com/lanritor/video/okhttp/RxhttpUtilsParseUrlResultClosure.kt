/*
 * Logs the message of any Throwable passed in as an error and does nothing else with it.
 */
package com.lanritor.video.okhttp

import com.blankj.utilcode.util.LogUtils

/**
 * 解析地址错误处理器
 */
internal object RxhttpUtilsParseUrlResultClosure : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        LogUtils.e("解析失败 ${throwable.message}")
    }

}
