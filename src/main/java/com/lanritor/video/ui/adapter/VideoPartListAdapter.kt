/*
 * Shows each playable part by name, with the selected part on a primary-colored background and
 * every other part on gray.
 */
package com.lanritor.video.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.VideoPlay

class VideoPartListAdapter : BaseQuickAdapter<VideoPlay, BaseViewHolder>(R.layout.item_sel_video_part) {
    override fun convert(holder: BaseViewHolder, item: VideoPlay) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.text = item.name
        // sel must be non-null, or binding throws. Both branches set the color, so a recycled row
        // never keeps an old highlight.
        if (item.sel!!) {
            tvName.setBackgroundColor(context.getColor(R.color.colorPrimary))
        } else {
            tvName.setBackgroundColor(context.getColor(R.color.font_gray))
        }
    }

}
