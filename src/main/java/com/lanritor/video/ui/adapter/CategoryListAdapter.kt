/*
 * Category list on item_text rows. The selected category gets the primary color as background, and
 * every other row the gray one.
 */
package com.lanritor.video.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.CategoryData

class CategoryListAdapter : BaseQuickAdapter<CategoryData, BaseViewHolder>(
    R.layout.item_text,
    null
) {

    override fun convert(holder: BaseViewHolder, item: CategoryData) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.text = item!!.name
        // sel is read on every bind, so after flags change the list must be rebound for the colors
        // to follow.
        if (item.sel) {
            tvName.setBackgroundColor(context.getColor(R.color.colorPrimary))
        } else {
            tvName.setBackgroundColor(context.getColor(R.color.font_gray))
        }
    }

}
