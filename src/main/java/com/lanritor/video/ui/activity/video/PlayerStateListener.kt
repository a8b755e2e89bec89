/*
 * Handles player events for the detail activity and writes into its shared state (tabIndex,
 * partPosition, savedPosition, headers, videoDetail). A play error goes down a ladder: a page
 * opened from history reloads its data; the first other error swaps the player engine between Exo
 * and Ijk and replays the same URL from the saved position; later errors record the URL as failed
 * and try the next source. Entering fullscreen sets up speed, skip times, source switching,
 * episode picking and next episode. Leaving fullscreen syncs the speed label and scrolls the
 * episode lists, and the prepared event enables rotation and can open the floating window.
 */
package com.lanritor.video.ui.activity.video

import com.blankj.utilcode.util.LogUtils
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.lanritor.video.entity.VideoPlay
import com.lanritor.video.ui.view.layout.PlayLineLayout
import com.lanritor.video.ui.view.pop.SelVideoPartPop
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import app.database.DbRepository
import message.ErrorLogUtil
import popup.PopupBuilder
import popupenum.PopupPosition
import prefs.PreferenceStore
import kotlinx.coroutines.delay
import com.od.json.JsonUtils as CollectionFormatter
import callback.VideoCallback

/**
 * 视频播放状态监听器
 * 处理播放错误、全屏切换、播放开始、进入全屏等事件
 */
class PlayerStateListener(
    private val activity: VideoDetailNewActivity,
    private val play: VideoPlay?
) : VideoCallback() {

    /**
     * 播放错误回调
     * 优先使用历史播放地址，其次尝试切换播放内核，最后尝试自动切换线路
     */
    override fun onPlayError(url: String?, vararg objects: Any?) {
        super.onQuitFullscreen(url, *objects)
        LogUtils.j("onPlayError播放错误")
        //如果是通过历史记录点进来的页面，播放错误直接自动播放历史记录的
        if (activity.isFromHistory) {
            activity.isFromHistory = false
            activity.refreshData()
        } else if (activity.tabIndex == 0) {
            LogUtils.j("切换内核试试~~")
            // The counter leaves 0, so the engine swap is tried once: the next error sees 1 and
            // falls to the last branch.
            activity.tabIndex = activity.tabIndex + 1
            //切换内核
            val playManager = PlayerFactory.getPlayManager()
            // If the engine is neither Exo nor Ijk, neither branch runs and the same engine
            // replays the URL.
            if (playManager is Exo2PlayerManager) {
                LogUtils.j("切换ijk内核试试~~")
                PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
            } else if (playManager is IjkPlayerManager) {
                LogUtils.j("切换exo内核试试~~")
                PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
            }
            activity.runWithLoading {
                LogUtils.j("切换完内核之后的请求头${CollectionFormatter.format(activity.videoPlayer.getMapHeadData())}")
                LogUtils.j("切换完内核之后的请求头" + CollectionFormatter.format(activity.headers))
                LogUtils.j("切换完内核之后的请求头" + CollectionFormatter.format(activity.fallbackHeaders))
                activity.videoPlayer.clearCurrentCache()
                // The page headers win, and fallbackHeaders is used only when headers is empty.
                if (activity.headers.isNotEmpty()) {
                    LogUtils.j("请求头1${CollectionFormatter.format(activity.headers)}")
                    activity.videoPlayer.setMapHeadData(activity.headers)
                } else {
                    LogUtils.j("请求头2${CollectionFormatter.format(activity.fallbackHeaders)}")
                    activity.videoPlayer.setMapHeadData(activity.fallbackHeaders)
                }
                // These checks are not exclusive, so the last match wins: a URL containing both
                // "m3u8" and "mp4" ends up with "mp4".
                if (activity.playUrl2.contains("m3u8")) {
                    activity.videoPlayer.setOverrideExtension("m3u8")
                }
                if (activity.playUrl2.contains("mp4")) {
                    activity.videoPlayer.setOverrideExtension("mp4")
                }
                if (activity.playUrl2.contains("avi")) {
                    activity.videoPlayer.setOverrideExtension("avi")
                }
                activity.videoPlayer.setUp(
                    activity.playUrl2,
                    false,
                    activity.videoDetail.name + play?.name
                )
                // Seeking to savedPosition makes the retry resume where playback was, not at zero.
                activity.videoPlayer.setSeekOnStart(activity.savedPosition)
                activity.videoPlayer.startPlayLogic()
            }
        } else {
            //第一个链接无法使用，将其过滤，自动寻找下一个可用链接
            DbRepository.addErrorPlayUrl(activity.playUrl2)
            activity.tryNextSource()
        }
    }

    /**
     * 退出全屏回调
     * 更新播放速度显示、重置播放列表滚动、回到竖屏模式
     */
    override fun onQuitFullscreen(url: String, vararg objects: Any?) {
        super.onQuitFullscreen(url, *objects)
        LogUtils.j("退出全屏")
        activity.binding.speedText.text = "${activity.videoPlayer.getSpeed()}x"
        //退出全屏，播放列表滚动到当前位置
        activity.videoDetail.videoLineList?.let { list ->
            for (i in list.indices) {
                // Child i of lineContainer is taken to be the PlayLineLayout for line i, and the
                // cast throws if it is any other view.
                val pll = activity.binding.lineContainer.getChildAt(i) as PlayLineLayout
                pll.scrollToPart(activity.partPosition)
            }
        }
        activity.orientationUtils?.backToProtVideo()
    }

    /**
     * 开始播放回调
     * 按需自动开启小窗功能
     */
    override fun onPrepared(url: String, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        LogUtils.j("开始播放")
        // Rotation follows the player's rotate-with-system setting, and the !! throws if
        // orientationUtils is null.
        activity.orientationUtils!!.isEnable = activity.videoPlayer.isRotateWithSystem
        activity.setPlayerActive(true)
        activity.launchRequest {
            // After the 1500 ms wait, the videoFloat preference is set and the floating window
            // opens, but only when isFloatingShowing is true.
            if (activity.isFloatingShowing()) {
                //开始播放自动小窗
                delay(1500)
                PreferenceStore.put("videoFloat", true)
                activity.showFloatWindow(true)
            }
        }
    }

    /**
     * 进入全屏回调
     * 配置全屏模式所需的功能，如播放速度显示、换源、选集等
     */
    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
        super.onEnterFullscreen(url, *objects)
        LogUtils.j("进入全屏")
        activity.videoPlayer.setGSYStateUiListener(activity.gsyStateUiListener)
        activity.videoPlayer.setShowDragProgressTextOnSeekBar(true)
        activity.videoPlayer.showSpeed()
        activity.videoPlayer.setSkipTime(
            activity.videoDetail.startSkipTime,
            activity.videoDetail.endSkipTime
        )
        //播放器换源set
        activity.videoPlayer.setVideoPopSourceClick {
            activity.showSearchVideoPop()
        }
        //片头跳过时间
        activity.videoPlayer.startSkipChange {
            // Writing the new skip time into videoDetail means the setSkipTime call above picks it
            // up the next time fullscreen is entered.
            activity.videoDetail.startSkipTime = it
        }
        //片尾跳过时间
        activity.videoPlayer.endSkipChange {
            activity.videoDetail.endSkipTime = it
        }
        //选集
        activity.videoPlayer.setVideoPartClick {
            val selVideoPartPop = SelVideoPartPop(activity.getActivityContext())
            // The episode list comes from the current line, and each !! throws if that line or its
            // video list is null.
            selVideoPartPop.setData(activity.videoDetail.videoLineList!![activity.linePosition]!!.videoList!!)
            selVideoPartPop.setItemClick {
                // Picking the episode that is already playing does nothing.
                if (it == activity.partPosition) return@setItemClick
                activity.runWithLoading {
                    activity.partPosition = it
                    // Resetting savedPosition makes the new episode start from the beginning.
                    // refreshComments runs after partPosition has changed.
                    activity.savedPosition = 0L
                    activity.refreshComments()
                }
            }
            PopupBuilder.Builder(activity.getActivityContext())
                .popupPosition(PopupPosition.Right)
                .asCustom(selVideoPartPop)
                .show()
        }
        //下一集
        activity.videoPlayer.setVideoNextPartClick {
            activity.runWithLoading {
                val currentPart = activity.partPosition + 1
                // With 10 episodes and partPosition 9, currentPart is 10, which is not below 10,
                // so "no next episode" is shown. The trailing !! throws if any part of the chain
                // is null.
                if (currentPart >= activity.videoDetail.videoLineList?.get(activity.linePosition)?.videoList?.size!!) {
                    ErrorLogUtil.showError("暂无下一集")
                    return@runWithLoading
                } else {
                    // The current episode is paused before partPosition moves forward.
                    activity.videoPlayer.onVideoPause()
                    activity.partPosition = activity.partPosition + 1
                    activity.savedPosition = 0L
                    activity.refreshComments()
                }
            }
        }
    }
}
