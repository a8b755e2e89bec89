/*
 * Sets up the process at start: onCreate publishes the instance, registers a
 * ProcessLifecycleObserver with the app-wide lifecycle, then configures QbSdk and starts X5
 * WebView loading with X5InitCallback as the listener. Subclasses may override initX5Settings to
 * change that setup.
 */
package com.zensatra.base.application

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.tencent.smtt.sdk.QbSdk
import com.zensatra.base.lifecycle.ProcessLifecycleObserver
import kotlin.properties.Delegates

/**
 * @描述 基础Application
 */
open class BaseApplication : MultiDexApplication() {
    /**
     * 初始化x5设置
     */
    open fun initX5Settings() {
        //x5内核初始化接口
        val map = HashMap<String, Any>()
        // These two flags go into the map handed to QbSdk.initTbsSettings, and that call comes
        // before initX5Environment in this method.
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        //初始化x5环境，并传入初始化回调
        QbSdk.initX5Environment(this, X5InitCallback())
        //非wifi状态下也允许下载x5内核
        QbSdk.setDownloadWithoutWifi(true)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so the observer and the X5 setup that follow can already read instance.
        instance = this
        //注册进程生命周期监听
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLifecycleObserver())
        //初始化x5设置
        initX5Settings()
    }

    /**
     * 单例模式
     */
    companion object InstanceHolder {
        /**
         * Reading this before onCreate assigns it throws IllegalStateException from
         * Delegates.notNull.
         */
        var instance: BaseApplication by Delegates.notNull()
    }
}
