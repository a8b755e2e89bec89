/*
 * Receives the QbSdk pre-init callbacks that BaseApplication registers and only logs them at error
 * level through LogUtils, including whether the X5 WebView was loaded.
 */
package com.zensatra.base.application

import com.blankj.utilcode.util.LogUtils
import com.tencent.smtt.sdk.QbSdk

class X5InitCallback : QbSdk.PreInitCallback {

    /**
     * 内核初始化完成
     */
    override fun onCoreInitFinished() {
        LogUtils.e("内核初始化完成")
    }

    /**
     * 预初始化结束
     *
     * @param isX5 是否加载了x5webview
     */
    override fun onViewInitFinished(isX5: Boolean) {
        LogUtils.e("预初始化结束,加载x5webview:$isX5")
    }
}
