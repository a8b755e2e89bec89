/*
 * Shows each display-type option in the speed item layout, reusing its speed text view for the
 * type name. The selected option's text is colored primary and the others white.
 */
package com.lanritor.video.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.ShowType

class VideoShowTypeListAdapter : BaseQuickAdapter<ShowType, BaseViewHolder>(R.layout.item_video_speed) {
    override fun convert(holder: BaseViewHolder, item: ShowType) {
        val tvShowTypeName = holder.getView<TextView>(R.id.tv_speed)
        tvShowTypeName.text = item.showTypeName
        // sel must be non-null, or binding throws.
        if (item.sel!!) {
            tvShowTypeName.setTextColor(context.getColor(R.color.colorPrimary))
        } else {
            tvShowTypeName.setTextColor(context.getColor(R.color.font_white))
        }
    }

}
