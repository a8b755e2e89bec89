/*
 * Binds each stored web video source to a row with its name, a validity label, a fire icon for
 * sort values above 50, and an enable switch that saves the source when toggled.
 */
package com.lanritor.video.ui.adapter

import app.database.DbRepository
import com.bitvale.switcher.SwitcherX
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbSuperVideoSource
import compat.ColorUtils

class VideoWebSourceListAdapter : BaseQuickAdapter<DbSuperVideoSource, BaseViewHolder>(R.layout.item_video_web_source) {
    override fun convert(holder: BaseViewHolder, item: DbSuperVideoSource) {
        holder.setText(R.id.tv_name, "${item.name}")
        // A null isActive counts as invalid and shows the red label.
        if (item.isActive==true) {
            holder.setText(R.id.tv_valid, "有效")
            holder.setTextColor(R.id.tv_valid, ColorUtils.getColor(context, R.color.font_blue))
        } else {
            holder.setText(R.id.tv_valid, "无效")
            holder.setTextColor(R.id.tv_valid, ColorUtils.getColor(context, R.color.font_blood_red))
        }

        if (item.sort!=null && item.sort!! > 50) {
            holder.setVisible(R.id.iv_fire, true)
        } else {
            holder.setGone(R.id.iv_fire, true)
        }


        val swEnable = holder.getView<SwitcherX>(R.id.sx_enable)
        // The listener is cleared before setChecked so that restoring a recycled row's state does
        // not save the previous source. enable must be non-null, or binding throws.
        swEnable.setOnCheckedChangeListener { }
        swEnable.setChecked(item.enable!!)
        swEnable.setOnCheckedChangeListener {
            item.enable = it
            val dbRepository = DbRepository.instance
            dbRepository.saveSuperVideoSource(item)
        }

    }

}
