/*
 * Drives playback of one media URL on a cast device picked in DlnaSearchActivity. The device is
 * read from devices by the intent's key and connected through AppServices, and the returned
 * controller in control serves every later call. Its play state and position are observed to
 * update the icon, time text and seek bar, while taps and seek-bar releases go back through
 * control. Casting starts right after connecting, play follows a successful cast, and stop is sent
 * on destroy.
 */
package com.lanritor.video.ui.activity.dlna

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import org.fourthline.cling.model.meta.Device
import app.device.DeviceItem
import app.device.MediaType
import castcontrol.CastController as PlayController
import castcontrol.DeviceListener
import castcontrol.ResultCallback
import util.ErrorLogUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivityDlnaControlBinding
import com.lanritor.video.ui.activity.base.MyBaseActivity
import ext.click as setOnSingleClickListener
import castcontrol.PlayState
import castcontrol.PositionInfo
import cast.AppServices
import java.util.Formatter
import java.util.HashMap
import java.util.Locale

class DlnaControlActivity : MyBaseActivity() {
    private val mViewBinding by viewBinding(ActivityDlnaControlBinding::bind, R.id.main_root)
    private var playUrl = ""
    private var playName = ""
    /**
     * Total length in milliseconds. It stays 0 until a position update reports a nonzero duration,
     * and while it is 0, seek-bar releases send no seek.
     */
    var durationMs = 0L
    private lateinit var control: PlayController
    private var deviceKey = ""

    /**
     * 当前媒体的状态
     */
    private var playState = PlayState.NO_MEDIA_PRESENT


    /**
     * Each extra is unwrapped with !!, so launching without playUrl, playName or deviceKey throws
     * a NullPointerException here.
     */
    override fun readIntentExtras(extras: Bundle?) {
        playUrl = intent.getStringExtra("playUrl")!!
        playName = intent.getStringExtra("playName")!!
        deviceKey = intent.getStringExtra("deviceKey")!!
    }

    override fun getScreenTitle(): String = "投屏"
    override fun getLayoutId(): Int {
        return R.layout.activity_dlna_control
    }

    override fun initData() {
        // The key must already be in devices, put there before launch; a missing key throws at the
        // !!.
        connectToDevice(devices[deviceKey]!!) // 开始连接设备
    }

    override fun initListeners() {
    }

    override fun setupViews() {
        if (deviceKey.isEmpty()) {
            ErrorLogUtil.showToast("设备错误！")
            finish()
        }
        val pauseImage = mViewBinding.ivCastPause
        pauseImage.setOnSingleClickListener {

            // playState starts as NO_MEDIA_PRESENT, so a tap before any state update calls play.
            if (playState == PlayState.PLAYING) {// 当前为播放状态，点击时切换到暂停状态
                control.pause()
            } else { // 当前为其它状态(如播放结束)，点击时切换到播放状态
                control.play()
            }
        }

        // 拖动进度调点击、拖动操作，
        val seekBarListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // 设置UI，只是移动了滑动条，此时还没松手
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // 开始拖动滑动条，可停止更新UI
            }

            // Seeking only on release means drags and the programmatic progress updates from
            // position info send no seek requests.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // 松手后再设置
                if (durationMs > 0) { // 进行Seek操作
                    // Multiplying before dividing keeps precision in Long: progress 50 of max 100
                    // with durationMs 600000 seeks to 300000 ms, while 50 / 100 first would give
                    // 0.
                    control.seek(seekBar.progress * durationMs / seekBar.max)
                }
            }
        }
        this.mViewBinding.sbCastSeekbar.setOnSeekBarChangeListener(seekBarListener)
    }

    override fun initObservers() {
    }

    /**
     * 将毫秒数格式化为 mm:ss 或 hh:mm:ss
     */
    private fun formatTime(timeMs: Long): String {
        val builder = StringBuilder()
        val formatter = Formatter(builder, Locale.US)
        // Example: 3725000 ms gives 3725 s, so hours 1, minutes 2, seconds 5, printed as 01:02:05;
        // 125000 ms has hours 0 and prints 02:05.
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        return if (hours == 0L) {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString()
        }
    }

    /**
     * 连接到设备，并进行控制
     */
    fun connectToDevice(device: DeviceItem) {
        // control is lateinit and assigned only here, so every other use of it depends on this
        // call having run.
        control = AppServices.instance.connect(device, ConnectionListener())
        // 监听播放状态
        control.playState().observe(this) { state: PlayState ->
            this.playState = state
            if (state == PlayState.PLAYING) { // 切换按钮背景
                mViewBinding.ivCastPause.setImageResource(R.drawable.cast_pause)
            } else {
                mViewBinding.ivCastPause.setImageResource(R.drawable.cast_play)
            }
        }

        // 监听播放位置
        control.positionInfo().observe(this) { info: PositionInfo ->
            if (durationMs == 0L) { // 还未设置时间
                durationMs = info.duration() * 1000 // 总时间
            }
            mViewBinding.tvCastPosition.text = String.format(
                "%s/%s", formatTime(info.position() * 1000),
                formatTime(info.duration() * 1000)
            )
            // Setting progress here triggers onProgressChanged with fromUser false, which does
            // nothing, so no seek results.
            mViewBinding.sbCastSeekbar.progress = info.progress()
        }

        // 开始投放
        control.cast(playUrl, playName, MediaType.TYPE_VIDEO, object : ResultCallback<Unit> {

            override fun onSuccess(result: kotlin.Unit) {
                ErrorLogUtil.showToast("投放成功")
                // Playback is started only after the cast succeeds; on failure only a toast is
                // shown.
                control.play()
            }

            override fun onFailure(msg: kotlin.String) {
                ErrorLogUtil.showToast("投放失败")
            }
        })
    }


    override fun onClick(v: View?) {

    }

    override fun onDestroy() {
        // The outcome of stop is only logged by StopCallback.
        control.stop(StopCallback())
        super.onDestroy()
    }

    class StopCallback : ResultCallback<Unit> {
        override fun onSuccess(result: Unit) {
            LogUtils.e("停止成功");
        }

        override fun onFailure(msg: kotlin.String) {
            LogUtils.e("停止失败");
        }
    }

    /**
     * 监听设备连接情况
     */
    private class ConnectionListener : DeviceListener {
        /**
         * A nested, not inner, class, so it holds no reference to the activity. Both callbacks
         * call the DeviceListener defaults before the toast.
         */
        override fun onConnectFailed(device: Device<*, *, *>) {
            super.onConnectFailed(device)
            ErrorLogUtil.showToast("连接失败");
        }

        override fun onConnected(device: Device<*, *, *>) {
            super.onConnected(device)
            ErrorLogUtil.showToast("连接成功");
        }
    }


    companion object {
        /**
         * Hand-off point: DlnaSearchActivity puts a device under a timestamp key, and this
         * activity reads it by the deviceKey extra. Being in the companion, entries outlive both
         * activities.
         */
        public val devices: HashMap<String, DeviceItem> = HashMap()
    }

}
