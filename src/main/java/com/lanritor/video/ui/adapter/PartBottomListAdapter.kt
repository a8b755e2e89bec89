/*
 * Binds each episode name and marks the selected one with the primary colour behind the text,
 * using gray for the rest. sel must be non-null when binding, or the !! throws.
 */
package com.lanritor.video.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.VideoPlay

class PartBottomListAdapter : BaseQuickAdapter<VideoPlay, BaseViewHolder>(R.layout.item_sel_part_bottom) {

    override fun convert(holder: BaseViewHolder, item: VideoPlay) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.text =  item.name
        if (item.sel!!) {
            tvName.setBackgroundColor(context.getColor(R.color.colorPrimary))
        } else {
            tvName.setBackgroundColor(context.getColor(R.color.font_gray))
        }
    }
}
