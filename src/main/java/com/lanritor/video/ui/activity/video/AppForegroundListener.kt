/*
 * Switches playback to a small floating player when the app goes to the background, but only if no
 * floating view exists and the stored auto-small-play flag is true. The main player is paused and
 * marked paused before the small player starts with its controls hidden.
 */
package com.lanritor.video.ui.activity.video

import android.app.Activity
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils

/**
 * App前后台切换监听器
 * 监听App进入前台或后台的事件
 * 进入后台时：
 * - 如果有悬浮窗，不处理
 * - 如果自动小窗播放开启，则暂停主播放器并启动小窗播放
 */
class AppForegroundListener(
    private val activity: VideoDetailNewActivity
) : Utils.OnAppStatusChangedListener {

    override fun onForeground(appActivity: Activity?) {
        LogUtils.j("处于前台")
    }

    override fun onBackground(appActivity: Activity?) {
        LogUtils.j("处于后台")
        // An existing floating view means a small player is already showing, so none is opened.
        if (activity.floatingView != null) return
        if (SPStaticUtils.getBoolean("wbg.video.player.auto.small.play", false)) {
            activity.showFloatWindow(isBackground = true)
            activity.videoPlayer.onVideoPause()
            activity.setPausedOf(true)
            // These !! calls throw unless the showFloatWindow call above has assigned smallVideo,
            // so that call must come first.
            activity.smallVideo!!.gsyVideoManager.start()
            activity.smallVideo!!.showPlayUI()
            activity.smallVideo!!.invisibleAllUI()
        }
    }
}
