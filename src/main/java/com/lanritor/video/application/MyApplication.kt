/*
 * Application subclass that sets up app-wide state at process start: default SmartRefreshLayout
 * header and footer, network configuration, an OkHttp client with a persisted user agent, crash
 * reporting, and a shared list of live activities. The companion object holds the singleton
 * instance and the activity list, which its helpers read and clear. onCreate runs the setup in a
 * fixed order, setting the instance first and registering the activity lifecycle tracker last.
 */
package com.lanritor.video.application

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.database.DbRepository
import androidx.multidex.MultiDex
import by.kirich1409.viewbindingdelegate.ViewBindingPropertyDelegate
import com.blankj.utilcode.util.SPStaticUtils
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.BezierRadarHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.lanritor.video.R
import com.zensatra.base.application.BaseApplication
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import douban.fetch.UserAgents
import java.net.Proxy
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import rxhttp.RxHttpPlugins
import okhttp3.OkHttpClient
import rxhttp.wrapper.cookie.CookieStore

class MyApplication : BaseApplication() {

    /**
     * Runs when the object is constructed, before attachBaseContext and onCreate, so the defaults
     * exist before any layout is inflated.
     */
    init {
        // Default header and footer for every SmartRefreshLayout in the app
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> createRefreshHeader(context, layout) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> createRefreshFooter(context, layout) }
    }

    companion object {
        /**
         * Reading this before setInstance runs throws, so getInstance is usable only once onCreate
         * has started.
         */
        private lateinit var instance: MyApplication
        /**
         * Kept in insertion order; the last element is treated as the top activity.
         */
        private val activities = Collections.synchronizedList(LinkedList<Activity>())
        /**
         * Both creators tint the layout with the primary and white colors before returning the
         * view.
         */
        @JvmStatic private fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            layout.setPrimaryColorsId(R.color.colorPrimary, R.color.white)
            return BezierRadarHeader(context)
        }
        @JvmStatic private fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            layout.setPrimaryColorsId(R.color.colorPrimary, R.color.white)
            return BallPulseFooter(context)
        }

        fun addActivity(activity: Activity) {
            activities.add(activity)
        }

        fun removeActivity(activity: Activity) {
            activities.remove(activity)
        }

        /**
         * Locks the list so the size read and the index lookup see the same contents; an empty
         * list gives -1 and returns null.
         */
        fun getTopActivityName(): String? {
            synchronized(activities) {
                val size = activities.size - 1
                if (size < 0) return null
                return activities[size].javaClass.name
            }
        }

        fun getInstance(): MyApplication {
            return instance
        }

        fun getContext(): Context = instance

        fun setInstance(application: MyApplication) {
            instance = application
        }

        fun getActivities(): MutableList<Activity> {
            return activities
        }

        fun findActivity(cls: Class<*>): Activity? {
            return activities.find { it.javaClass == cls }
        }

        /**
         * Clearing after finishing leaves the list empty even if the finished activities were
         * never removed.
         */
        fun finishAll() {
            activities.forEach { it.finish() }
            activities.clear()
        }

        // Same as finishAll, but ignores any failure
        fun finishAllQuietly() {
            try {
                finishAll()
            } catch (e: Exception) {
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    private fun createNetworkConfig(): NetworkConfig {
        return NetworkConfig(0, false, "")
    }

    private fun initOkHttp() {
        // Store a user agent once if none is saved yet
        var useragent = SPStaticUtils.getString("wbg.video.user.agent", "")
        if (TextUtils.isEmpty(useragent)) {
            useragent = UserAgents.androidUserAgent()
            SPStaticUtils.put("wbg.video.user.agent", useragent)
        }
        val builder = OkHttpClient.Builder()
        builder.cookieJar(CookieStore())
        builder.addInterceptor(ChuckerInterceptor.Builder(this).build())
        // One 5-second value bounds connect, read and write separately.
        val timeOut = 5L
        builder.connectTimeout(timeOut, TimeUnit.SECONDS)
        builder.readTimeout(timeOut, TimeUnit.SECONDS)
        builder.writeTimeout(timeOut, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        // Connections go direct, ignoring any system proxy.
        builder.proxy(Proxy.NO_PROXY)
        val client = builder.build()
        RxHttpPlugins.init(client).setDebug(true)
    }

    override fun onCreate() {
        super.onCreate()
        // Set before the other steps so code they run can call getInstance.
        setInstance(this)
        NetworkConfig.init(createNetworkConfig())
        ViewBindingPropertyDelegate.strictMode = false
        initOkHttp()
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
        DbRepository.initDatabase(this)
        registerLifecycleCallbacks()
    }

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }
}
