/*
 * Lists the float modes by the label of each item's mode. The selected mode is enlarged to 17sp in
 * the primary colour, and the others stay at 14sp in deep gray.
 */
package com.lanritor.video.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.VideoFloatMode

class PlayerFloatListAdapter :
    BaseQuickAdapter<VideoFloatMode, BaseViewHolder>(R.layout.item_player_speed) {
    override fun convert(holder: BaseViewHolder, item: VideoFloatMode) {
        val tvSpeed = holder.getView<TextView>(R.id.tv_speed)
        tvSpeed.text =item.mode.label
        // Both size and colour are set in each branch, so recycled rows lose the selected look.
        // sel must be non-null.
        if (item.sel!!) {
            tvSpeed.textSize = 17f
            tvSpeed.setTextColor(context.getColor(R.color.colorPrimary))
        } else {
            tvSpeed.textSize = 14f
            tvSpeed.setTextColor(context.getColor(R.color.font_gray_deep))
        }
    }
}
