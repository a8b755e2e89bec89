/*
 * Popup that lists cast devices found over UPnP and casts a video to the one the user taps.
 * onCreate builds the adapter, binds the UPnP service and observes the shared device list,
 * switching between the list and an empty view. A tap connects, attaches logging observers and at
 * once asks the device to play videoTitle and videoUrl. Dismissing stops playback, unbinds the
 * service and calls release on AppServices.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import android.content.ServiceConnection
import by.kirich1409.viewbindingdelegate.viewBinding
import cast.AppServices
import castcontrol.CastController
import castcontrol.DeviceListener
import castcontrol.ResultCallback
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopCastScreenBinding
import com.lanritor.video.ui.adapter.SearchCastScreenListAdapter
import app.device.DeviceItem
import app.device.MediaType
import com.od.json.JsonUtils as CollectionFormatter
import castcontrol.PlayState
import org.fourthline.cling.model.meta.Device
import util.ErrorLogUtil
import ext.click
import ext.setScrollEnabled
import douban.fetch.PlayerParams

class CastScreenPop(context: Context) : CenterPopupView(context) {
    private val mViewBinding by viewBinding(PopCastScreenBinding::bind, R.id.pop_root)
    /**
     * Set by connectDevice; it stays null until a device is tapped or if connect returns null, and
     * then play and stop are skipped.
     */
    private var castSession: CastController? = null
    /**
     * Created in onCreate, so showEmptyView, startSearch and the item click listener must not run
     * before it.
     */
    lateinit var adapter: SearchCastScreenListAdapter
    /**
     * Kept so that dismiss can unbind the same connection that startUpnpService bound.
     */
    private var upnpConnection: ServiceConnection? = null
    /**
     * Must be set before a device is tapped, since connectDevice passes both straight to play.
     */
    var videoTitle: String = ""
    var videoUrl: String = ""

    override fun onCreate() {
        super.onCreate()
        adapter = SearchCastScreenListAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val deviceItem = adapter.data[position] as DeviceItem
            connectDevice(deviceItem)
        }
        mViewBinding.contentRecycler.adapter = adapter
        mViewBinding.closeIcon.click { dismiss() }
        startUpnpService()
        startSearch()
    }

    /**
     * 观察设备状态
     */
    private fun CastController.observeSession() {
        // The popup's lifecycle scopes these observers, so they end with the popup.
        val lifecycleOwner = this@CastScreenPop
        // Each of these observers only logs and never updates the popup's views.
        state.observe(lifecycleOwner) { s: PlayState ->
            LogUtils.e("当前状态：$s")
        }
        progress.observe(lifecycleOwner) { p ->
            LogUtils.e("当前进度：${CollectionFormatter.format(p)}")
        }
        volume.observe(lifecycleOwner) { v ->
            LogUtils.e("当前音量：$v")
        }
        mute.observe(lifecycleOwner) { m ->
            LogUtils.e("当前静音：$m")
        }
    }

    fun startUpnpService() {
        upnpConnection = AppServices.instance.bindUpnpService(context) {
            LogUtils.e("startBindUpnpService OK")
        }
    }

    fun showEmptyView() {
        mViewBinding.loadingIndicator.hide()
        val recyclerView = mViewBinding.contentRecycler
        recyclerView.setScrollEnabled()
        // Clears the list before the empty view is attached, so rows from an earlier emission
        // disappear.
        adapter.setList(null)
        adapter.setEmptyView(
            PlayerParams.createEmptyView(context)
        )
    }

    fun startSearch() {
        mViewBinding.titleText.text = "搜索中"
        // Each emission replaces the adapter's contents: a null or empty list shows the empty
        // view, so going from two devices to none clears both rows.
        AppServices.instance.devices.observe(this) {
            mViewBinding.titleText.text = "搜索完成"
            val newDeviceList = it
            if (!newDeviceList.isNullOrEmpty()) {
                showDeviceList()
                adapter.setList(newDeviceList)
            } else {
                showEmptyView()
                ErrorLogUtil.log("暂无可投屏设备")
            }
        }
    }

    fun showDeviceList() {
        mViewBinding.loadingIndicator.hide()
        val recyclerView = mViewBinding.contentRecycler
        recyclerView.setScrollEnabled()
    }

    //连接设备
    fun connectDevice(
        device: DeviceItem
    ) {
        // The listener only logs connection results, and play below is issued right away without
        // waiting for onConnected.
        castSession = AppServices.instance.connect(device, object : DeviceListener {
            override fun onConnectFailed(device: Device<*, *, *>) {
                super.onConnectFailed(device)
                ErrorLogUtil.log("连接失败")
            }

            override fun onConnected(device: Device<*, *, *>) {
                super.onConnected(device)
                ErrorLogUtil.log("连接成功")
            }
        })?.also {
            it.observeSession()
        }
        castSession?.play(
            videoTitle,
            videoUrl,
            MediaType.TYPE_VIDEO,
            object : ResultCallback<Unit> {
                override fun onSuccess(result: Unit) {
                    ErrorLogUtil.log("投放成功")
                    // After a successful play request the session disconnects, but castSession
                    // keeps the reference, so dismiss still calls stop on it.
                    castSession?.let { it.disconnect() }
                }

                override fun onFailure(msg: String) {
                    ErrorLogUtil.log("投放失败")
                }
            }
        )
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_cast_screen
    }

    override fun dismiss() {
        super.dismiss()
        // Stop runs on the last connected session, and its result is only logged.
        castSession?.stop(object : ResultCallback<Unit> {
            override fun onSuccess(result: Unit) {
                LogUtils.e("停止成功")
            }

            override fun onFailure(msg: String) {
                LogUtils.e("停止失败")
            }
        })
        // Unbinds with the connection saved by startUpnpService, then calls release on the shared
        // AppServices instance.
        AppServices.instance.unbindUpnpService(context, upnpConnection)
        AppServices.instance.release()
    }
}
