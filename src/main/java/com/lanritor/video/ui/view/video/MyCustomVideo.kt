/*
 * A video player view built on the GSY standard player that adds its own controls: line source,
 * mini window, skip, next, back and forward 15 seconds, aspect ratio, speed and episode picker.
 * Ratio, speed and skip open side popups built here, while the other buttons call lambdas the host
 * assigns. init binds every view from video_custom_vertical, picks the fullscreen or normal
 * control set and posts a gesture detector that adds a 3x long-press speed-up. The long-press
 * fields are shared by that detector, onTouch and cancleLongPress. allowLongPress and
 * allowDragSeek let live mode switch off speed-up and drag seeking.
 */
package com.lanritor.video.ui.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.Keep

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.lanritor.video.ui.view.pop.SelShowTypePop
import com.lanritor.video.ui.view.pop.SelVideoSkipPop
import com.lanritor.video.ui.view.pop.SelVideoSpeedPop

import com.blankj.utilcode.util.SizeUtils as DensityUtil

import com.blankj.utilcode.util.SizeUtils as DpHelper

import ext.hide
import ext.invisible
import ext.onClick
import ext.show

import douban.fetch.PlayerParams

import com.lxj.xpopup.XPopup as PopupFactory

import com.lxj.xpopup.enums.PopupPosition

import java.text.SimpleDateFormat
import java.util.Locale

import com.shuyu.gsyvideoplayer.render.GSYRenderView as RenderTextureView

@Keep
class MyCustomVideo : StandardGSYVideoPlayer {
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    /**
     * Fifty dp converted to pixels, e.g. 150 px at density 3; touchSurfaceMoveFullLogic ignores
     * mostly vertical drags that start at or above this y.
     */
    var mStatusBarOffset = DensityUtil.dp2px(50f)

    /**
     * 底部进度条，视频界面控制UI：
     * [mBottomProgressBar]
     * [iv_small_window]
     * [iv_next]
     * [iv_pop_source]
     * [iv_skip]
     * [iv_for_screen]
     * [tv_proportion]
     * [tv_speed]
     *
     */
    lateinit var iv_pop_source: ImageView//右侧线路底部菜单弹出
    lateinit var iv_small_window: ImageView//小窗口
    lateinit var iv_skip: ImageView//片头片尾跳过
    lateinit var iv_next: ImageView//下一个
    lateinit var iv_for_screen: ImageView//强制竖屏
    lateinit var iv_back15: ImageView//后退15秒
    lateinit var iv_fast1: ImageView//1x倍速按钮
    lateinit var iv_fast15: ImageView//1.5倍速按钮
    lateinit var iv_fast2: ImageView//2倍速按钮
    var nextPartClick: () -> Unit = {}  //点击下一集
    var partClick: () -> Unit = {}      //选集
    var smallVideoClick: () -> Unit = {}//迷你窗口点击
    var popSourceClick: () -> Unit = {} //点击右侧线路底部菜单弹出
    /**
     * startSkip and endSkip are only handed to SelVideoSkipPop as its starting values, and they
     * change only through setSkipTime; this class never seeks with them.
     */
    var startSkip: Int = 0              //片头跳过
    var endSkip: Int = 0                //片尾跳过
    /**
     * Read by onLongPress; showLiveScreenUi clears it and hideLiveScreenUi sets it again.
     */
    var allowLongPress = true                   //是否允许长按倍速功能
    /**
     * Set by onLongPress and cleared by onTouch on ACTION_UP or by cancleLongPress. Whichever
     * clears it also restores longPressBeforeSpeed.
     */
    var longPressIng = false            //正在长按倍速中
    var longPressBeforeSpeed = 1.0f     //长按倍速后恢复的速度
    /**
     * Only read in onInterceptTouchEvent, and only takes effect when the player is not fullscreen.
     */
    private var isLinkScroll = false            //联动滚动时，非全屏下禁止父控件拦截触摸事件

    lateinit var tv_proportion: TextView //显示比例宽高文字
    lateinit var tv_speed: TextView      //当前倍速文字
    lateinit var tv_sel_part: TextView   //选集

    lateinit var current: TextView

    lateinit var tv_fast_forward: TextView //快进
    lateinit var ll_fast_forward: LinearLayout //快进
    lateinit var rl_bottom_horizontal: RelativeLayout//横屏底部容器
    lateinit var tv_sys_time: TextView
    lateinit var rl_battery: RelativeLayout
    lateinit var tv_battery: TextView
    lateinit var layout_top: RelativeLayout

    /**
     * Used once per surface teardown: when false, onSurfaceDestroyed releases the surface itself
     * and sets this back to true, so a single false skips only one parent teardown.
     */
    var needDestroy = true //是否需要销毁加载解码器


    /**
     * 片头片尾跳过时间更改回调
     */
    var startSkipChange: (start: Int) -> Unit = {}
    /**
     * Both skip callbacks are invoked from showSkipPop with the value chosen in the popup.
     */
    var endSkipChange: (end: Int) -> Unit = {}

    public override fun init(context: Context) {
        super.init(context)
        // In the layout editor init returns here, so the lateinit views stay unbound and none of
        // the listeners are attached.
        if (isInEditMode) return
        LogUtils.i("播放器初始化")
        // When the stored preference is false the bottom progress bar reference is dropped; with
        // no stored value the default true keeps it.
        if (!SPStaticUtils.getBoolean("wbg.video.player.bottom.bar", true)) {
            mBottomProgressBar = null
        }
        // All lookups must run before the listeners and the fullscreen branch below, because those
        // read the lateinit fields and would throw if they were still unset.
        iv_pop_source = findViewById(com.lanritor.video.R.id.iv_pop_source)
        iv_small_window = findViewById(com.lanritor.video.R.id.iv_small_window)
        iv_skip = findViewById(com.lanritor.video.R.id.iv_skip)
        iv_for_screen = findViewById(com.lanritor.video.R.id.iv_for_screen)
        iv_next = findViewById(com.lanritor.video.R.id.iv_next)
        iv_back15 = findViewById(com.lanritor.video.R.id.iv_back15)
        iv_fast15 = findViewById(com.lanritor.video.R.id.iv_fast15)
        iv_fast1 = findViewById(com.lanritor.video.R.id.iv_fast1)
        iv_fast2 = findViewById(com.lanritor.video.R.id.iv_fast2)
        current = findViewById(com.lanritor.video.R.id.current)
        tv_sys_time = findViewById(com.lanritor.video.R.id.tv_sys_time)
        tv_battery = findViewById(com.lanritor.video.R.id.tv_battery)
        tv_proportion = findViewById(com.lanritor.video.R.id.tv_proportion)
        tv_speed = findViewById(com.lanritor.video.R.id.tv_speed)
        tv_sel_part = findViewById(com.lanritor.video.R.id.tv_sel_part)
        tv_fast_forward = findViewById(com.lanritor.video.R.id.tv_fast_forward)
        ll_fast_forward = findViewById(com.lanritor.video.R.id.ll_fast_forward)
        rl_bottom_horizontal = findViewById(com.lanritor.video.R.id.rl_bottom_horizontal)
        rl_battery = findViewById(com.lanritor.video.R.id.rl_battery)
        layout_top = findViewById(com.lanritor.video.R.id.layout_top)
        iv_pop_source.onClick { popSourceClick() }
        iv_small_window.onClick { smallVideoClick() }
        iv_skip.onClick { showSkipPop() }
        iv_for_screen.onClick { }
        iv_for_screen.hide() //默认是隐藏强制竖屏
        // The fullscreen instance shows the wider control set. Clock text (HH:mm) and battery
        // percent are read once here and not refreshed by this class.
        if (mIfCurrentIsFullscreen) {  //全屏显示的控制器
            isShowDragProgressTextOnSeekBar = true
            showFullScreenUi()
            tv_sys_time.text = TimeUtils.getNowString(SimpleDateFormat("HH:mm", Locale.getDefault()))
            tv_battery.text = "${PlayerParams.getBatteryLevel(getContext())}%"
        } else { //普通控制器
            hideFullScreenUi()
        }
        iv_next.onClick { nextPartClick() }
        iv_back15.onClick {
            // Seeks back 15 s and clamps at the start: at 40000 ms it seeks to 25000, at 9000 ms
            // it seeks to 0.
            if (currentPlayer.currentPositionWhenPlaying - 15000L >= 0) {
                currentPlayer.seekTo(currentPlayer.currentPositionWhenPlaying - 15000L)
            } else {
                currentPlayer.seekTo(0)
            }
        }
        iv_fast15.onClick {
            // Seeks forward 15 s, but a jump past the end lands 2 s before it instead. With
            // duration 60000 and position 50000, 65000 exceeds 60000, so it seeks to 58000.
            if (currentPlayer.currentPositionWhenPlaying + 15000L <= currentPlayer.duration) {
                currentPlayer.seekTo(currentPlayer.currentPositionWhenPlaying + 15000L)
            } else {
                currentPlayer.seekTo((currentPlayer.duration - 2000).toLong())
            }
        }
        tv_proportion.onClick {
            //显示比例选择弹窗
            showProportionPop()
        }
        tv_speed.onClick {
            showSpeedPop()
        }
        tv_sel_part.onClick { partClick() }
        // The detector is assigned in a posted runnable, so it replaces whatever the
        // gestureDetector field holds once init has returned.
        post {
            gestureDetector = GestureDetector(
                getContext().applicationContext,
                object : GestureDetector.SimpleOnGestureListener() {
                    // Saves the current speed before forcing 3x so that the end of the press can
                    // restore it. This runs only in fullscreen and only while allowLongPress is
                    // true.
                    override fun onLongPress(e: MotionEvent?) {
                        if (mIfCurrentIsFullscreen && allowLongPress) {  //全屏时才允许长按倍速
                            longPressIng = true
                            longPressBeforeSpeed = currentPlayer.speed
                            setSpeed(3.0f)
                            ll_fast_forward.show()
                            LogUtils.i("开启长按事件")
                        }
                    }

                    // In fullscreen, a tap notifies the blank-click callback. If the player is
                    // playing or paused with the time text hidden, it also clears the controls and
                    // calls hideLiveScreenUi, which turns long press and drag seeking back on.
                    override fun onSingleTapUp(e: MotionEvent?): Boolean {
                        if (mIfCurrentIsFullscreen) {  //全屏的控制控件
                            if (mIfCurrentIsFullscreen && mVideoAllCallBack != null) {
                                mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, this@MyCustomVideo)
                            }
                            if ((mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)
                                && mCurrentTimeTextView.visibility != VISIBLE) {
                                changeUiToPlayingClear()
                                hideLiveScreenUi()
                            }
                        } else {  //非全屏的控制按钮
                            // Outside fullscreen the tap passes one of two state codes to
                            // setStateAndUi, depending on whether the player is playing or paused.
                            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                                setStateAndUi(2)
                            } else {
                                setStateAndUi(5)
                            }
                            // mCurrentState is read again after setStateAndUi, so the pause or
                            // resume callback follows the state that call left behind.
                            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                                if (mCurrentState == CURRENT_STATE_PLAYING) {
                                    mVideoAllCallBack.onClickPause(mOriginUrl, mTitle, this@MyCustomVideo)
                                } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this@MyCustomVideo)
                                }
                            }
                        }
                        return super.onSingleTapUp(e)
                    }


                })

        }


    }

    /** ************************************** 右侧控件小组件显隐 ****************************************/

    /** 显示比例弹窗 */
    fun showProportionPop() {
        // Marks the entry whose mode equals the current global show type. Picking an entry sets
        // the show type in GSYVideoType's static setting and calls requestLayout so the render
        // view is measured again.
        val currentScaleType = GSYVideoType.getShowType()
        val dataList = PlayerParams.getShowTypes()
        dataList.forEach {
            if (it.showTypeMod == currentScaleType) {
                it.sel = true
            }
        }
        val pop = SelShowTypePop(context).apply {
            setData(dataList)
            setItemClick { index ->
                GSYVideoType.setShowType(dataList[index].showTypeMod)
                this@MyCustomVideo.requestLayout()
            }
        }
        PopupFactory.Builder(context).popupPosition(PopupPosition.Right).hasShadowBg(false).asCustom(pop).show()
    }

    /** 显示倍速弹窗 */
    fun showSpeedPop() {
        val dataList = PlayerParams.getSpeeds()
        // Entries are matched by exact float equality with the player's current speed.
        val currentScaleType = currentPlayer.speed
        dataList.forEach {
            if (it.speed == currentScaleType) {
                it.sel = true
            }
        }
        val pop = SelVideoSpeedPop(context).apply {
            setData(dataList)
            setItemClick { index ->
                currentPlayer.setSpeed(dataList[index].speed!!, true)
                showSpeed()
            }
        }
        PopupFactory.Builder(context).popupPosition(PopupPosition.Right).hasShadowBg(false).asCustom(pop).show()
    }

    /** 显示片头片尾设置弹窗 */
    fun showSkipPop() {
        // The popup starts from startSkip and endSkip, but its changes only go to the callbacks;
        // the fields keep their old values until setSkipTime is called.
        val pop = SelVideoSkipPop(context)
        pop.setSkipTime(startSkip, endSkip) // 加载片头片尾数据
        pop.setOnStartSkipChange {
            LogUtils.i("片头跳过:$it")
            startSkipChange.invoke(it)
        }
        pop.setOnEndSkipChange {
            LogUtils.i("片尾跳过:$it")
            endSkipChange.invoke(it)
        }
        PopupFactory.Builder(context).popupPosition(PopupPosition.Right).hasShadowBg(false).asCustom(pop).show()
    }

    /** ************************************** 所有控件对应的显隐方法 ****************************************/


    /** 显示全屏控件：底部信息、时间、电量、片头片尾跳过，隐藏迷你窗口按钮 */
    fun showFullScreenUi() {
        showBottomDetail()
        hideSmallVideoUi()
        showTimeUi()
        showBatteryUi()
        showSkipUi()
    }

    /** 隐藏全屏控件：底部信息、时间、电量、线路、片头片尾跳过 */
    fun hideFullScreenUi() {
        // Also hides the source button, which showFullScreenUi does not show again.
        hideBottomDetail()
        hideTimeUi()
        hideBatteryUi()
        hideSourcePopUi()
        hideSkipUi()
    }

    /** 直播模式：禁用长按倍速和拖动进度，隐藏进度、时间及右侧控件 */
    fun showLiveScreenUi() {
        // Drops the bottom progress bar reference; hideLiveScreenUi does not restore it.
        mBottomProgressBar = null
        allowLongPress = false
        allowDragSeek = false
        mCurrentTimeTextView.invisible()
        mTotalTimeTextView.invisible()
        mProgressBar.invisible()
        iv_pop_source.invisible()
        iv_skip.invisible()
        tv_sel_part.invisible()
    }

    /** 退出直播模式：恢复长按倍速和拖动进度，显示进度和时间 */
    fun hideLiveScreenUi() {
        // Restores seeking and progress views, but leaves the source, skip and episode controls
        // invisible, exactly as live mode set them.
        allowLongPress = true
        allowDragSeek = true
        mCurrentTimeTextView.show()
        mTotalTimeTextView.show()
        mProgressBar.show()
        iv_pop_source.invisible()
        iv_skip.invisible()
        tv_sel_part.invisible()
    }

    /** 当前时间文字左移，留出左侧区域 */
    fun showMultipleArea() {
        // The cast throws if the parent layout does not give margin-based params. Assigning the
        // params back triggers a new layout.
        val params = current.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = DpHelper.dp2px(35.0f)
        current.layoutParams = params
    }

    /** 当前倍速 */
    fun showSpeed() {
        // Shows the speed with an x suffix, e.g. 1.5 becomes "1.5x".
        tv_speed.text = "${getSpeed()}x"
    }

    /** 播放小视频 */
    fun playSmallVideo() {
        // Attaches a render view, points the shared video manager's listener at this view and lets
        // checkoutState sync the controls to the manager's state.
        addTextureView()
        getGSYVideoManager().setListener(this)
        checkoutState()
    }

    /** 复制一个小窗播放器 */
    fun cloneSmallVideo(): MyCustomVideo {
        // The copy uses the single-argument constructor, and cloneParams copies this player's
        // parameters into it.
        val mirror = MyCustomVideo(mContext)
        cloneParams(this, mirror)
        return mirror
    }

    /** 回到普通播放器，重新绑定渲染视图 */
    fun backToNormalVideo() {
        // Creates the render view only if none exists, then adds it to this view's container with
        // this view's rotation, effect filter, matrix, renderer and mode, and takes back the
        // manager listener.
        if (mTextureView == null) {
            mTextureView = RenderTextureView()
        }
        mTextureView.addView(
            context, mTextureViewContainer, mRotate, this, this, mEffectFilter, mMatrixGL,
            mRenderer, mMode
        )
        getGSYVideoManager().setListener(this)
        checkoutState()
    }

    /** 显示播放中的界面 */
    fun showPlayUI() {
        setStateAndUi(CURRENT_STATE_PLAYING)
    }

    /** 隐藏迷你窗口按钮 */
    fun hideSmallVideoUi() {
        iv_small_window.hide()
    }

    /** 显示迷你窗口按钮 */
    fun showSmallVideoUi() {
        iv_small_window.show()
    }

    /** 隐藏线路按钮 */
    fun hideSourcePopUi() {
        iv_pop_source.hide()
    }

    /** 隐藏下一个 */
    fun hideNextPart() {
        iv_next.invisible()
        tv_sel_part.invisible()
    }

    /** 显示片头片尾跳过 */
    fun showSkipUi() {
        iv_skip.show()
    }

    /** 隐藏片头片尾跳过 */
    fun hideSkipUi() {
        iv_skip.hide()
    }

    /** 显示底部信息 */
    fun showBottomDetail() {
        rl_bottom_horizontal.show()
    }

    /** 隐藏底部信息 */
    fun hideBottomDetail() {
        rl_bottom_horizontal.hide()
    }

    /** 显示时间 */
    fun showTimeUi() {
        tv_sys_time.show()
    }

    /** 隐藏时间 */
    fun hideTimeUi() {
        tv_sys_time.hide()
    }

    /** 显示电池信息 */
    fun showBatteryUi() {
        rl_battery.show()
    }

    /** 隐藏电池信息 */
    fun hideBatteryUi() {
        rl_battery.hide()
    }

    /** 显示顶部 */
    fun showTop() {
        layout_top.show()
    }

    /** 隐藏顶部 */
    fun hideTop() {
        layout_top.hide()
    }

    /** 隐藏所有控件 */
    fun invisibleAllUI() {
        changeUiToPlayingClear()
    }

    /** 播放下一集 */
    fun nextPart() {
        // Goes through the same click listener as the button, so it calls whatever nextPartClick
        // holds.
        iv_next.performClick()
    }

    /** 手动结束长按倍速 */
    fun cancleLongPress() {
        // Does the same work as the ACTION_UP branch in onTouch; when no long press is running it
        // does nothing.
        if (longPressIng) {
            longPressIng = false
            setSpeed(longPressBeforeSpeed)
            ll_fast_forward.hide()
            LogUtils.i("手动结束长按事件")
        }
    }

    /** 设置下一个点击事件 */
    fun setVideoNextPartClick(nextPartClick: () -> Unit) {
        this.nextPartClick = nextPartClick
    }

    /** 设置选集点击事件 */
    fun setVideoPartClick(partClick: () -> Unit) {
        this.partClick = partClick
    }

    /** 设置小窗口点击事件 */
    fun setVideoSmallVideoClick(smallVideoClick: () -> Unit) {
        this.smallVideoClick = smallVideoClick
    }

    /** 设置线路底部菜单弹出点击事件 */
    fun setVideoPopSourceClick(popSourceClick: () -> Unit) {
        this.popSourceClick = popSourceClick
    }

    /** 设置片头片尾跳过回调 */
    fun startSkipChange(startSkipChange: (Int) -> Unit) {
        this.startSkipChange = startSkipChange
    }

    fun endSkipChange(endSkipChange: (Int) -> Unit) {
        this.endSkipChange = endSkipChange
    }

    /** 设置片头尾跳过的时间 */
    fun setSkipTime(startSkip: Int, endSkip: Int) {
        this.startSkip = startSkip
        this.endSkip = endSkip
    }

    fun setLinkScroll(linkScroll: Boolean) {
        isLinkScroll = linkScroll
    }

    public override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
    }

    public override fun hideAllWidget() {
        super.hideAllWidget()
    }

    public override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        // After completion the progress and time text are reset to zero.
        setTextAndProgress(0, true)
    }

    public override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        setTextAndProgress(0, true)
    }

    override fun getLayoutId(): Int {
        return com.lanritor.video.R.layout.video_custom_vertical
    }

    override fun getEnlargeImageRes(): Int {
        return com.lanritor.video.R.mipmap.custom_enlarge
    }

    override fun getShrinkImageRes(): Int {
        return com.lanritor.video.R.mipmap.custom_shrink
    }

    public override fun startPrepare() {
        super.startPrepare()
    }

    /**
     * Only needDestroy decides whether the parent's teardown runs; on the other path the method
     * always reports the surface as handled.
     */
    override fun onSurfaceDestroyed(surface: Surface?): Boolean {
        if (needDestroy) {
            return super.onSurfaceDestroyed(surface)
        }
        releaseSurface(surface)
        needDestroy = true
        return true
    }

    /**
     * Gates the drag progress dialog and makes onTouch drop an ACTION_UP that ends a position
     * change while this is false.
     */
    var allowDragSeek = true
    public override fun showProgressDialog(
        deltaX: Float,
        seekTime: String?,
        seekTimePosition: Long,
        totalTime: String?,
        totalTimeDuration: Long
    ) {
        if (allowDragSeek) {
            super.showProgressDialog(
                deltaX,
                seekTime,
                seekTimePosition,
                totalTime,
                totalTimeDuration
            )
        }
    }

    /**  拦截事件 */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // While link scrolling outside fullscreen, this asks the parent not to intercept the
        // current gesture; the intercept decision itself still comes from super.
        if (isLinkScroll && !isIfCurrentIsFullscreen) {
            //联动滚动时，禁止父容器拦截事件
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    public override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        // A mostly vertical drag beyond mThreshold that starts within mStatusBarOffset of the top
        // stops the progress timer and skips the parent's move handling.
        if (absDeltaY > mThreshold && absDeltaY > absDeltaX && mDownY <= mStatusBarOffset
        ) {
            cancelProgressTimer()
            return
        }
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
    }

    /**
     * On ACTION_UP after a long press, this restores the saved speed, hides the indicator and
     * returns false without calling super. While the press lasts, every event bypasses super, so
     * dragging during it does not seek.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            if (longPressIng) {
                longPressIng = false
                setSpeed(longPressBeforeSpeed)
                ll_fast_forward.hide()
                LogUtils.i("长按事件结束")
                return false
            }
            // When dragging is disabled, an up event that ends a position change is not passed on,
            // so super never applies the seek.
            if (mChangePosition && !allowDragSeek) {
                LogUtils.i("ACTION_UP结束")
                return false
            }
        }
        return if (!longPressIng) {
            LogUtils.i("onTouch事件 onTouch  $mChangePosition")
            super.onTouch(v, event)
        } else {
            LogUtils.i("onTouch事件 false")
            false
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        super.onProgressChanged(seekBar, progress, fromUser)
        // The dialog gets the distance moved since tracking began: with seekStart 30 and progress
        // 45, deltaX is 15. The time strings are taken from the current time and total time text
        // views.
        if (fromUser && showDragSeekShowDialog) {
            showProgressDialog(
                (progress - seekStart).toFloat(),
                mCurrentTimeTextView.text.toString(),
                progress.toLong(),
                mTotalTimeTextView.text.toString(),
                duration
            )

        }
    }

    var showDragSeekShowDialog = true

    fun setDragSeekShowDialog(showDragSeekShowDialog: Boolean) {
        this.showDragSeekShowDialog = showDragSeekShowDialog
    }

    var seekStart = 0
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        super.onStartTrackingTouch(seekBar)
        // Records where the drag began for onProgressChanged; a null seekBar throws here.
        seekStart = seekBar?.progress!!
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        super.onStopTrackingTouch(seekBar)
        // Closes the dialog that onProgressChanged opened during the drag.
        dismissProgressDialog()
    }

    public override fun resolveNormalVideoShow(
        oldF: View?,
        vp: ViewGroup?,
        gsyVideoPlayer: GSYVideoPlayer
    ) {
        (gsyVideoPlayer as MyCustomVideo).apply {
            dismissProgressDialog()
            dismissVolumeDialog()
            dismissBrightnessDialog()
        }
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
    }

    /** 获取宽度 */
    fun getResolutionWidth(): Int {
        return this.currentVideoWidth
    }

    /** 获取高度 */
    fun getResolutionHeight(): Int {
        return this.currentVideoHeight
    }

    /** 获取分辨率 */
    fun getResolution(): String {
        // Formats width then height, e.g. "1920x1080".
        return "${this.currentVideoWidth}x$currentVideoHeight"
    }
}
