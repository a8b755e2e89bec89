/*
 * Plays a downloaded video from local storage and shows its stored details. On start it loads the
 * download record for the task id passed in the intent and parses the record's JSON into a
 * VideoDetail. It then resumes playback from the position saved in that record, while the player's
 * callbacks switch the fullscreen UI and rotation handling. The same record takes the position
 * back through saveProgress when the screen is destroyed, or when the floating window is closed or
 * expanded. The floating window plays the video in a second player, started at the main player's
 * current position.
 */
package com.lanritor.video.ui.activity.video

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

import com.arialyy.aria.core.Aria
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivityVideoDetailLocalBinding
import com.lanritor.video.dbentity.DbDownLoad
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.ui.activity.base.MyBaseActivity
import com.lanritor.video.ui.view.video.MyCustomVideo

import app.database.DbRepository

import ext.withExtras as builder
import ext.setOnClickListeners
import util.ErrorLogUtil.showToast

import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

import com.lzf.easyfloat.EasyFloat

import app.video.parse.loadCover
import app.video.parse.loadWithPlaceholder

import com.shuyu.gsyvideoplayer.GSYVideoManager

import com.blankj.utilcode.util.ScreenUtils

import statusbar.StatusBarHelper

import ext.click
import ext.gone

import java.lang.reflect.ParameterizedType

class VideoDetailLocalActivity : MyBaseActivity() {
    /**
     * The binding is made from the view with id ll_main inside the layout that getLayoutId
     * returns.
     */
    private val mViewBinding by viewBinding(ActivityVideoDetailLocalBinding::bind, R.id.ll_main)

    private var seekStartPosition = 0L
    /**
     * Aria download task id from the intent extra "taskId", 0 when the extra is missing; it
     * selects both the database record and the downloaded file.
     */
    private var taskId = 0L
    var playUrl = ""
        private set
    lateinit var videoDetail: VideoDetail
    /**
     * Becomes true once the main player reports onPrepared and is never reset here; it gates
     * rotation forwarding and the release in onDestroy.
     */
    private var isFullScreen: Boolean = false
    /**
     * Follows onPause and onResume so rotation changes are ignored while the activity is paused.
     */
    private var isPaused: Boolean = false //是否暂停中
    lateinit var dbDownload: DbDownLoad
    /**
     * Created in initVideoPlayer with rotation disabled; the null-safe calls elsewhere tolerate
     * use before that.
     */
    private var orientationUtils: OrientationUtils? = null  //强制屏幕转向
    lateinit var gsyVideoOption: GSYVideoOptionBuilder
    override fun initParams(savedInstanceState: Bundle?) {
        taskId = intent.getLongExtra("taskId", 0)
        // A record must exist for this task id and its jsonStr must be non-null; either !! throws
        // otherwise.
        dbDownload = DbRepository.findDownLoadByTaskId(taskId)!!
        videoDetail = dbDownload.jsonStr?.let {
            when {
                // 使用 isArray 判断是否为数组类型
                (VideoDetail::class.java.isArray) -> {
                    Gson().fromJson<VideoDetail>(it, object : TypeToken<VideoDetail>() {}.type)
                }


                else -> {
                    // 返回单个对象
                    val type = object : TypeToken<VideoDetail>() {}.type
                    // For a non-generic VideoDetail the token's type is a plain Class, not a
                    // ParameterizedType, so rawType is null and parsing uses VideoDetail's class
                    // directly.
                    val rawType = (type as? ParameterizedType)?.rawType
                    if (rawType == List::class.java || rawType == java.util.ArrayList::class.java) {
                        Gson().fromJson<VideoDetail>(it, type)
                    } else {
                        Gson().fromJson(it, VideoDetail::class.java)
                    }
                }
            }
        }!!
    }

    override fun getPageTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_detail_local
    }

    /**
     * Starts playback first, then fills the cover and text views from the parsed VideoDetail.
     */
    override fun initData() {
        initVideoPlayer()
        mViewBinding.g.loadCover(videoDetail.pic)
        mViewBinding.m.text = videoDetail.name + " 评分" + videoDetail.score
        mViewBinding.q.text = videoDetail.year + " | " + videoDetail.area + " | " + videoDetail.type
        mViewBinding.p.text = "状态: " + videoDetail.status
        mViewBinding.k.text = "导演: " + videoDetail.director
        mViewBinding.o.text = "主演: " + videoDetail.actor
        mViewBinding.l.text = videoDetail.des
    }

    override fun initListeners() {

    }

    /**
     * Registers with Aria, tints the status bar black and sends clicks of views d, c, b and n to
     * onClick.
     */
    override fun setupViews() {
        Aria.download(this).register();
        beforeSetContentView()
        StatusBarHelper.setColor(this, getColor(R.color.black), 0)
        setOnClickListeners(this, mViewBinding.d, mViewBinding.c, mViewBinding.b, mViewBinding.n)
        // Starts from 0 if no progress was ever saved. seekStartPosition is only read by setSeekOnStart
        // in initVideoPlayer, so it has to be set before that runs to resume from here.
        seekStartPosition = dbDownload.current ?: 0L
    }

    fun onFirstResume() {

    }

    /**
     * Builds the main player in this order: a local file URL from Aria's m3U8 entity for taskId, a
     * cover thumbnail, option flags and fullscreen callbacks, then a seek to the saved position
     * and a start.
     */
    fun initVideoPlayer() {
        val filePath =
            Aria.download(this).getDownloadEntity(taskId).m3U8Entity.filePath
        playUrl = "file://" + filePath
        LogUtils.e("播放路径:$playUrl")

        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.loadWithPlaceholder(videoDetail.pic, R.mipmap.loading)
        mViewBinding.e.titleTextView.visibility = View.VISIBLE
        mViewBinding.e.backButton.visibility = View.VISIBLE
        mViewBinding.e.backButton.setOnClickListener { closeActivity() }
        // On UI state 7 the player shows a toast and brings back its top bar; other states are
        // ignored.
        mViewBinding.e.setGSYStateUiListener { state ->
            if (state == 7) {
                showToast("请切换其它播放线路试试哦(๑•̀ㅂ•́)و✧")
                mViewBinding.e.showTop()
            }
        }

        // Rotation stays off until onPrepared enables it according to the player's
        // rotate-with-system setting, and the lock button turns it off while the screen is locked.
        orientationUtils = OrientationUtils(this@VideoDetailLocalActivity, mViewBinding.e)
        orientationUtils?.setEnable(false)

        gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption.setThumbImageView(imageView).setIsTouchWiget(true).setRotateViewAuto(true)
                .setOnlyRotateLand(true).setLockLand(false).setRotateWithSystem(false)
                .setAutoFullWithSize(true).setShowFullAnimation(false).setNeedLockFull(true)
                .setUrl(playUrl).setCacheWithPlay(false)
                .setVideoTitle(videoDetail.name + dbDownload.partName)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPrepared(url: String, vararg objects: Any) {
                        super.onPrepared(url, *objects)
                        orientationUtils!!.setEnable(mViewBinding.e.isRotateWithSystem)
                        // Marks the video as prepared for onConfigurationChanged and onDestroy.
                        isFullScreen = true
                    }

                    // The fullscreen UI and the episode buttons are set on currentPlayer, the
                    // player the library reports as active; the cast needs it to be a
                    // MyCustomVideo.
                    override fun onEnterFullscreen(url: String?, vararg objects: Any) {
                        super.onEnterFullscreen(url, *objects)
                        LogUtils.e("进入全屏")
                        //设置全屏播放后滑动出现文字
                        mViewBinding.e.currentPlayer.setShowDragProgressTextOnSeekBar(true)
                        (mViewBinding.e.currentPlayer as MyCustomVideo)
                            .apply {
                                showFullScreenUi()
                                setVideoPartClick { showToast("暂无选集") }
                                setVideoNextPartClick { showToast("播放完毕") }
                            }
                    }

                    // Restores the inline UI and returns the orientation to portrait through
                    // OrientationUtils.
                    override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)
                        LogUtils.e("退出全屏")
                        mViewBinding.e.hideFullScreenUi()
                        orientationUtils?.backToProtVideo()
                    }
                }).setLockClickListener { view, lock ->
                    orientationUtils?.setEnable(!lock)
                }.build(mViewBinding.e)
        mViewBinding.e.setSeekRatio(10f);
        mViewBinding.e.setShowDragProgressTextOnSeekBar(true)
        // The player's small-video button opens the same floating window as view n.
        mViewBinding.e.setVideoSmallVideoClick(fun() {
            showFloatWindow()
        })
        // Rotates through OrientationUtils first, then enters the library's window fullscreen with
        // the action bar and status bar flags both set.
        mViewBinding.e.fullscreenButton.setOnClickListener {
            orientationUtils!!.resolveByClick()
            mViewBinding.e.startWindowFullscreen(getActivityContext(), true, true)
        }
        mViewBinding.e.setSeekOnStart(seekStartPosition)
        mViewBinding.e.startPlayLogic()
    }

    /**
     * Resets the orientation, then lets GSYVideoManager leave window fullscreen; the activity
     * closes through super only when no fullscreen was open.
     */
    override fun onBackPressed() {
        orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    /**
     * The first three views only show a toast; n opens the floating window.
     */
    override fun onClick(v: View?) {
        when (v) {
            mViewBinding.d -> {
                showToast("浏览器")
            }

            mViewBinding.c -> {
                showToast("投屏")
            }

            mViewBinding.b -> {
                showToast("分享")
            }

            mViewBinding.n -> {
                showFloatWindow()
            }
        }
    }

    /**
     * Rotation reaches the player only after the video is prepared and while the activity is not
     * paused.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isFullScreen && !isPaused) {
            mViewBinding.e.onConfigurationChanged(
                this, newConfig, orientationUtils, true, true
            )
        }
    }

    /**
     * Progress is saved from the main player even after super.onDestroy; the player is released
     * only if the video was prepared.
     */
    override fun onDestroy() {
        super.onDestroy()
        saveProgress()
        if (isFullScreen) {
            mViewBinding.e.currentPlayer.release()
        }
        if (orientationUtils != null) {
            orientationUtils?.releaseListener()
        }
    }

    /**
     * Pauses the player before the base onPause, and onResume mirrors this by resuming before
     * super.
     */
    override fun onPause() {
        mViewBinding.e.currentPlayer.onVideoPause()
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        mViewBinding.e.currentPlayer.onVideoResume(false)
        super.onResume()
        isPaused = false
    }

    /**
     * With no argument the main player's position is stored; the floating window passes its own
     * player so its later progress is kept. The whole record is written back, so the next launch
     * for the same taskId resumes from it in setupViews.
     */
    fun saveProgress(smallPlay: MyCustomVideo? = null) {
        if (smallPlay == null) {
            dbDownload.current = mViewBinding.e.currentPositionWhenPlaying
        } else {
            dbDownload.current = smallPlay.currentPositionWhenPlaying
        }
        DbRepository.putDownLoad(dbDownload)
    }

    /**
     * Opens only while the main player is playing and has a render view; otherwise nothing
     * happens.
     */
    private fun showFloatWindow() {
        if (mViewBinding.e.isInPlayingState && mViewBinding.e.renderProxy != null) {
            // The height keeps the rendered view's aspect at full screen width: a screen width of
            // 1080 with a 1920 × 1080 view gives 1080 / 1920 × 1080 = 607.
            var realityHeight = (ScreenUtils.getScreenWidth() * 1F / mViewBinding.e.renderProxy.showView
                .getWidth() * mViewBinding.e.renderProxy.showView.getHeight()).toInt()
            var realitvWidth = ScreenUtils.getScreenWidth()
            var smallPlay = MyCustomVideo(getActivityContext())

            // Sets the library's global screen scale ratio to height over width before the small
            // player is built, for example 2340 / 1080 ≈ 2.17.
            GSYVideoType.setScreenScaleRatio(
                ScreenUtils.getScreenHeight() * 1F / ScreenUtils.getScreenWidth()
            );

            // The small player is set up without its top bar, back button or drag dialog, and
            // shows its multiple-size area.
            smallPlay.apply {
                hideTop()
                // 设置全屏里滑动是否可以触发滑动进度
                setDragSeekShowDialog(false)

                hideFullScreenUi()
                //隐藏返回按钮
                backButton.gone()
                titleTextView
                showMultipleArea()
                // Expanding first saves the small player's position, then opens
                // VideoDetailNewActivity with the same VideoDetail; the floating window is not
                // dismissed here.
                fullscreenButton.click {
                    saveProgress(smallPlay)
                    startActivity(
                        Intent(this@VideoDetailLocalActivity, VideoDetailNewActivity::class.java)
                            .builder("videoDetail" to videoDetail)
                    )
                }
            }
            // The tag "videoFloat" is the one used to dismiss the window; it shows on all pages,
            // can be dragged, starts at the START gravity and sizes to its content.
            EasyFloat.with(getActivityContext())
                .setLayout(R.layout.float_video) {
                    // Closing saves the small player's position before the window is dismissed by
                    // its tag.
                    it.findViewById<TextView>(R.id.iv_close).click {
                        saveProgress(smallPlay)
                        //删除悬浮窗
                        EasyFloat.dismiss("videoFloat")
                    }
                    // At full size, 1080 × 607 becomes 540 × 303, and any other width returns to
                    // full; the click does nothing when the view has no layout params.
                    it.findViewById<TextView>(R.id.tv_multiple).click {
                        // 在原始大小和一半大小之间切换悬浮窗
                        val params = it.layoutParams ?: return@click
                        if (params.width == realitvWidth) {
                            params.width = realitvWidth / 2
                            params.height = realityHeight / 2
                        } else {
                            params.width = realitvWidth
                            params.height = realityHeight
                        }
                        it.layoutParams = params
                    }
                }
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.DEFAULT)
                .setTag("videoFloat")
                .setDragEnable(true)
                .setGravity(Gravity.START)
                .setMatchParent(false, false)
                .registerCallback { createResult { _, _, floatView ->
                    // 把小窗播放器放进悬浮窗并从当前进度继续播放
                    (floatView as? ViewGroup)?.addView(
                        smallPlay, 0, ViewGroup.LayoutParams(realitvWidth, realityHeight)
                    )
                    // The small player gets its own options with the same local URL and starts at
                    // the main player's position, read when the window is created.
                    GSYVideoOptionBuilder().setUrl(playUrl).setCacheWithPlay(false)
                        .setSeekOnStart(mViewBinding.e.currentPositionWhenPlaying)
                        .build(smallPlay)
                    smallPlay.startPlayLogic()
                } }
                .show()
        }
    }
}

// 布局绑定的短字段名
private val ActivityVideoDetailLocalBinding.b get() = shareCard
private val ActivityVideoDetailLocalBinding.c get() = tcCard
private val ActivityVideoDetailLocalBinding.d get() = webCard
private val ActivityVideoDetailLocalBinding.e get() = detailPlayer
private val ActivityVideoDetailLocalBinding.g get() = ivCover
private val ActivityVideoDetailLocalBinding.k get() = tvDirector
private val ActivityVideoDetailLocalBinding.l get() = tvIntroduceDetail
private val ActivityVideoDetailLocalBinding.m get() = tvName
private val ActivityVideoDetailLocalBinding.n get() = tvShowFloatVideo
private val ActivityVideoDetailLocalBinding.o get() = tvStarring
private val ActivityVideoDetailLocalBinding.p get() = tvStatus
private val ActivityVideoDetailLocalBinding.q get() = tvType
/**
 * Returns the activity itself, which is used wherever a Context is passed.
 */
private fun VideoDetailLocalActivity.getActivityContext() = this
