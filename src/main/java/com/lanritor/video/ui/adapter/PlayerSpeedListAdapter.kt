/*
 * Lists playback speeds as the speed's string form followed by x, so 1.5 reads 1.5x. The selected
 * speed is shown at 17sp in the primary colour, and the others at 14sp in deep gray.
 */
package com.lanritor.video.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.VideoSpeed

class PlayerSpeedListAdapter :
    BaseQuickAdapter<VideoSpeed, BaseViewHolder>(R.layout.item_player_speed) {
    override fun convert(holder: BaseViewHolder, item: VideoSpeed) {
        val tvSpeed = holder.getView<TextView>(R.id.tv_speed)
        tvSpeed.text = item.speed.toString() + "x"
        // sel must be non-null when the row is bound. Each branch sets both size and colour so
        // that recycled rows reset.
        if (item.sel!!) {
            tvSpeed.textSize = 17f
            tvSpeed.setTextColor(context.getColor(R.color.colorPrimary))
        } else {
            tvSpeed.textSize = 14f
            tvSpeed.setTextColor(context.getColor(R.color.font_gray_deep))
        }
    }
}
