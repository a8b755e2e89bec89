/*
 * Writes a debug log line when the observed owner reaches onStart or onStop, which it reports as
 * the app entering the foreground or background.
 */
package com.zensatra.base.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils

/**
 * 进程前后台切换监听
 */
class ProcessLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        LogUtils.d("应用进入前台")
    }

    override fun onStop(owner: LifecycleOwner) {
        LogUtils.d("应用进入后台")
    }
}
