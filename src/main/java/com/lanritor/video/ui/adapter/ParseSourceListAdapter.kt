/*
 * Binds each parse source row with its name, a blue active or red inactive label, a fire icon for
 * high sort values and an enable switch. Toggling the switch writes the new state into the item
 * and saves it through DbRepository.saveParseSource.
 */
package com.lanritor.video.ui.adapter

import com.bitvale.switcher.SwitcherX
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.database.DbRepository
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbParseSource
import compat.ColorUtils

class ParseSourceListAdapter :
    BaseQuickAdapter<DbParseSource, BaseViewHolder>(R.layout.item_parse_source) {
    override fun convert(holder: BaseViewHolder, item: DbParseSource) {
        holder.setText(R.id.tv_name, item.name.toString())
        if (item.isActive == true) {
            holder.setText(R.id.tv_valid, "有效")
            holder.setTextColor(R.id.tv_valid, ColorUtils.getColor(context, R.color.font_blue))
        } else {
            holder.setText(R.id.tv_valid, "无效")
            holder.setTextColor(R.id.tv_valid, ColorUtils.getColor(context, R.color.font_blood_red))
        }
        // The fire icon shows only when sort is at least 100. For example, 120 shows it, while 99
        // or null removes it with GONE.
        if (item.sort != null) {
            if (item.sort!! >= 100) {
                holder.setVisible(R.id.iv_fire, true)
            }else{
                holder.setGone(R.id.iv_fire, true)
            }
        } else {
            holder.setGone(R.id.iv_fire, true)
        }
        val sx_enable= holder.getView<SwitcherX>(R.id.sx_enable)
        // Detach the listener so restoring the state does not report a change
        sx_enable.setOnCheckedChangeListener { }
        sx_enable.setChecked(item.enable!!)
        sx_enable.setOnCheckedChangeListener {
            // The item is changed in place before saving, so the adapter's list holds the new
            // enable value without a reload. enable must be non-null when the row is bound.
            item.enable = it
            DbRepository.saveParseSource(item)
        }
    }
}
