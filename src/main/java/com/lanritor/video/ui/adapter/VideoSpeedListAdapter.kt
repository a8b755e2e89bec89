/*
 * Shows each playback speed as its value plus a speed suffix, e.g. 1.5 gives "1.5倍速". The selected
 * speed is colored primary and the others white.
 */
package com.lanritor.video.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.VideoSpeed

class VideoSpeedListAdapter : BaseQuickAdapter<VideoSpeed, BaseViewHolder>(R.layout.item_video_speed) {
    override fun convert(holder: BaseViewHolder, item: VideoSpeed) {
        val tvSpeed = holder.getView<TextView>(R.id.tv_speed)
        tvSpeed.text = "${item.speed}倍速"
        // sel must be non-null, otherwise binding throws.
        if (item.sel!!) {
            tvSpeed.setTextColor(context.getColor(R.color.colorPrimary))
        } else {
            tvSpeed.setTextColor(context.getColor(R.color.font_white))
        }
    }

}
