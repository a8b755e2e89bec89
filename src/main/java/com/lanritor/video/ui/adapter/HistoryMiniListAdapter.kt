/*
 * Compact history rows: thumbnail, and the name joined to partName with an underscore; a null
 * partName is printed as the text null.
 */
package com.lanritor.video.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbHistory
import app.video.parse.loadCover

class HistoryMiniListAdapter : BaseQuickAdapter<DbHistory, BaseViewHolder>(
        R.layout.item_history_mini,
        null
) {

    override fun convert(holder: BaseViewHolder, item: DbHistory) {
        //加载缩略图
        holder.getView<ImageView>(R.id.iv_img).loadCover(item!!.pic)
        //名称
        holder.setText(R.id.tv_name, item.name + "_" + item.partName)
    }
}
