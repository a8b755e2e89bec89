/*
 * Binds Douban search results with cover, title and release date. The check mark is shown only on
 * the row whose id equals selID.
 */
package com.lanritor.video.ui.adapter

import android.widget.ImageView
import app.video.parse.loadCover
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.DoubanAuthoritySearchItem

class SearchCommentAdapter : BaseQuickAdapter<DoubanAuthoritySearchItem, BaseViewHolder>(R.layout.item_pop_comment) {

    /**
     * Callers set this to the chosen item's id and refresh the list. The comparison is plain
     * string equality against each item.id.
     */
    var selID = ""
    override fun convert(holder: BaseViewHolder, item: DoubanAuthoritySearchItem) {
        val img = holder.getView<ImageView>(R.id.iv_cover)
        img.loadCover(item.img)
        holder.setText(R.id.tv_name, item.title)
        holder.setText(R.id.tv_year, "上映日期:" + item.year)
        if(selID == item.id){
            holder.setGone(R.id.iv_check, false)
        }else{
            holder.setGone(R.id.iv_check, true)
        }
    }
}
