/*
 * Binds each stored video source to a row with its name, a valid or invalid label, a fire icon for
 * high sort values, an edit icon, and an enable switch whose toggle saves the source.
 */
package com.lanritor.video.ui.adapter

import app.database.DbRepository
import com.bitvale.switcher.SwitcherX
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbVideoSource
import compat.ColorUtils

class VideoSourceListAdapter : BaseQuickAdapter<DbVideoSource, BaseViewHolder>(R.layout.item_video_source) {
    override fun convert(holder: BaseViewHolder, item: DbVideoSource) {
        holder.setText(R.id.tv_name, "${item.name}")
        // Only true counts as valid. Null or false shows the invalid label in red.
        if (item.isActive==true) {
            holder.setText(R.id.tv_valid, "有效")
            holder.setTextColor(R.id.tv_valid, ColorUtils.getColor(context, R.color.font_blue))
        } else {
            holder.setText(R.id.tv_valid, "无效")
            holder.setTextColor(R.id.tv_valid, ColorUtils.getColor(context, R.color.font_blood_red))
        }

        // The fire icon needs a sort above 50, e.g. 51 shows it, while 50 or null makes it gone.
        if (item.sort!=null && item.sort!! > 50) {
            holder.setVisible(R.id.iv_fire, true)
        } else {
            holder.setGone(R.id.iv_fire, true)
        }
        // The edit icon is hidden only for parse type 3, and setVisible(false) keeps its space.
        if (item.apiSearchParseType==null || item.apiSearchParseType!! != 3) {
            holder.setVisible(R.id.iv_edit, true)
        } else {
            holder.setVisible(R.id.iv_edit, false)
        }

        val swEnable = holder.getView<SwitcherX>(R.id.sx_enable)
        // Clearing the listener before setChecked stops a recycled row from saving the previous
        // source. enable must be non-null.
        swEnable.setOnCheckedChangeListener { }
        swEnable.setChecked(item.enable!!)
        swEnable.setOnCheckedChangeListener {
            item.enable = it
            val dbRepository = DbRepository.instance
            dbRepository.saveVideoSource(item)
        }

    }

}
