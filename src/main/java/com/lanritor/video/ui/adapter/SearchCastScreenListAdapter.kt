/*
 * Cast device list. Each row shows the DeviceItem's friendlyName in tv_device_name.
 */
package com.lanritor.video.ui.adapter

import app.device.DeviceItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R

/**
 * 可投屏设备列表: 每行显示设备名称
 */
class SearchCastScreenListAdapter : BaseQuickAdapter<DeviceItem, BaseViewHolder>(R.layout.item_cast_device) {
    override fun convert(holder: BaseViewHolder, item: DeviceItem) {
        holder.setText(R.id.tv_device_name, item.friendlyName)
    }
}
