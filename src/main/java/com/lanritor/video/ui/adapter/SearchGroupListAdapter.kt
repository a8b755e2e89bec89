/*
 * Binds each search group name into a card. Selected groups show white text on the primary colour,
 * and the rest show black text on white.
 */
package com.lanritor.video.ui.adapter

import android.widget.TextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.SearchGroupData
import compat.ColorUtils

class SearchGroupListAdapter :
    BaseQuickAdapter<SearchGroupData, BaseViewHolder>(R.layout.item_search_group) {
    override fun convert(holder: BaseViewHolder, item: SearchGroupData) {
        val tvName = holder.getView<TextView>(R.id.tv_group_name)
        tvName.text = item.name
        val cdRoot = holder.getView<CardView>(R.id.cd_root)
        // Both branches set the text and card colours, so recycled cards reset. sel is read as a
        // plain Boolean with no null check.
        if (item.sel) {
            tvName.setTextColor(ColorUtils.getColor(context, R.color.white))
            cdRoot.setCardBackgroundColor(ColorUtils.getColor(context, R.color.colorPrimary))
        } else {
            tvName.setTextColor(ColorUtils.getColor(context, R.color.black))
            cdRoot.setCardBackgroundColor(ColorUtils.getColor(context, R.color.white))
        }
    }
}
