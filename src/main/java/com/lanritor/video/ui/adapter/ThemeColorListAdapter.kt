/*
 * Theme colour presets, each drawn as a CardView tinted with the item's colour resource.
 */
package com.lanritor.video.ui.adapter

import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.ThemeColorData
import compat.ColorUtils

/** 主题色预设：色块，选中项不透明 */
class ThemeColorListAdapter : BaseQuickAdapter<ThemeColorData, BaseViewHolder>(R.layout.item_theme_color) {
    override fun convert(holder: BaseViewHolder, item: ThemeColorData) {
        val card = holder.itemView as CardView
        card.setCardBackgroundColor(ColorUtils.getColor(context, item.color!!))
        // A sel of null counts as unselected, so only sel == true gets full opacity. Every other
        // item is drawn at 0.4.
        card.alpha = if (item.sel == true) 1f else 0.4f
    }
}
