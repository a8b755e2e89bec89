/*
 * Keeps MyApplication's activity list in step with the lifecycle. Each activity is added when it
 * is created and removed when it is destroyed, so the list holds those in between; the other
 * callbacks are empty.
 */
package com.lanritor.video.application

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 记录存活的 Activity, 供 MyApplication 的 getTopActivityName/findActivity/finishAll 使用
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        MyApplication.addActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        MyApplication.removeActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
