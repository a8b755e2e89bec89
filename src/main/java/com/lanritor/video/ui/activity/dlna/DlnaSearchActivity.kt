/*
 * Lists cast devices found through AppServices and hands the tapped one to DlnaControlActivity.
 * The service is bound in initData and unbound in onDestroy with the kept connection, and device
 * list updates replace the adapter data. A tap stores the device in DlnaControlActivity.devices
 * under a timestamp key and passes that key, the URL and the name as extras.
 */
package com.lanritor.video.ui.activity.dlna

import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.view.View
import app.device.DeviceItem
import util.ErrorLogUtil
import ext.withExtras
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivityDlnaSearchBinding
import com.lanritor.video.ui.activity.base.MyBaseActivity
import com.lanritor.video.ui.adapter.SearchCastScreenListAdapter
import douban.fetch.PlayerParams
import ext.hide
import ext.show
import cast.AppServices

class DlnaSearchActivity : MyBaseActivity() {
    private val mViewBinding by viewBinding(ActivityDlnaSearchBinding::bind, R.id.main_root)
    lateinit var adapter: SearchCastScreenListAdapter
    private var serviceConnection: ServiceConnection? = null
    private var playUrl = ""
    private var playName = ""

    /**
     * Both extras are unwrapped with !!, so a launch without them throws here.
     */
    override fun readIntentExtras(extras: Bundle?) {
        playUrl = intent.getStringExtra("playUrl")!!
        playName = intent.getStringExtra("playName")!!
    }

    override fun getScreenTitle(): String = "投屏"
    override fun getLayoutId(): Int {
        return R.layout.activity_dlna_search
    }

    override fun initData() {
        bindUpnpService() // 绑定Service
        observeDevices() // 监听设备数据
    }

    /**
     * 绑定Upnp服务
     */
    private fun bindUpnpService() {
        // 启动绑定Service
        serviceConnection = AppServices.instance.bindService(getContext()) {
            LogUtils.e("startBindUpnpService OK") // 绑定UpnpService成功
        }

    }

    override fun initListeners() {
    }

    override fun setupViews() {
        adapter = SearchCastScreenListAdapter()
        adapter.setOnItemClickListener { _, view, position ->
            // 记录设备信息
            val key = System.currentTimeMillis().toString()
            DlnaControlActivity.devices.put(key, adapter.data[position])
            // 进行投放视频
            startActivity(
                Intent(this, DlnaControlActivity::class.java).withExtras(
                    "playUrl" to playUrl, "playName" to playName,
                    "deviceKey" to key
                )
            )
        }
        mViewBinding.rvDevice.adapter = adapter
    }

    override fun initObservers() {
    }

    /**
     * 监听设备数据变化
     */
    private fun observeDevices() {
        mViewBinding.pbSearching.show() // 展示进度条
        // The observer uses adapter, which is assigned in setupViews, so setupViews has to run
        // before the first list is delivered.
        AppServices.instance.deviceList().observe(this) { deviceList: List<DeviceItem>? ->
            mViewBinding.pbSearching.hide() // 隐藏进度条
            if (deviceList == null || deviceList.isEmpty()) {
                adapter.setList(null) // 清空数据
                adapter.setEmptyView(PlayerParams.createEmptyView(getContext())) // 空视图
                ErrorLogUtil.showToast("暂无可投屏设备")
            } else {
                adapter.setList(deviceList) // 更新数据
            }
        }
    }

    override fun onClick(v: View?) {

    }

    override fun onDestroy() {
        // Passes the connection saved by bindUpnpService so that same binding is released.
        AppServices.instance.unbindService(getContext(), serviceConnection)
        super.onDestroy()
    }
}
