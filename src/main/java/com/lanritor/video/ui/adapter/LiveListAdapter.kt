/*
 * Binds each live entry's name into a card and colours the card by its sel flag: white text on the
 * primary colour when selected, and black text on white otherwise.
 */
package com.lanritor.video.ui.adapter

import android.widget.TextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.LiveAdapterData
import compat.ColorUtils

class LiveListAdapter : BaseQuickAdapter<LiveAdapterData, BaseViewHolder>(R.layout.item_live) {
    override fun convert(holder: BaseViewHolder, item: LiveAdapterData) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.text = item.name
        val cdRoot = holder.getView<CardView>(R.id.cd_root)
        // Both branches set the text and card colours, so a recycled card never keeps the previous
        // row's selection look.
        if(item.sel) {
            tvName.setTextColor(ColorUtils.getColor(context, R.color.white))
            cdRoot.setCardBackgroundColor(ColorUtils.getColor(context, R.color.colorPrimary))
        }else{
            tvName.setTextColor(ColorUtils.getColor(context, R.color.black))
            cdRoot.setCardBackgroundColor(ColorUtils.getColor(context, R.color.white))
        }
    }
}
