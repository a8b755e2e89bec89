/*
 * Binds each search result to a card with its cover, name, source and status labels. The source
 * link and type views are always hidden, and a quality badge depends on the result's search sort
 * value.
 */
package com.lanritor.video.ui.adapter

import android.widget.ImageView
import app.video.parse.loadCover
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.VideoDetail

class SearchVideoNewListAdapter : BaseQuickAdapter<VideoDetail, BaseViewHolder>(R.layout.item_search_video_new) {
    override fun convert(holder: BaseViewHolder, item: VideoDetail) {
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        ivCover.loadCover(item.pic)

        holder.setText(R.id.tv_name, item.name)
        holder.setGone(R.id.tv_source_link, true)
        holder.setText(R.id.tv_source, "来源:${item.sourceName}")
        holder.setText(R.id.tv_status, "状态:${item.status}")

        holder.setGone(R.id.tv_type, true)

        // The badge is hidden first so a recycled row never keeps a previous result's badge. With
        // no search sort, it stays hidden.
        holder.setGone(R.id.iv_highauality, true)
        if (item.searchSort != null) {
            val sort = item.searchSort!!.toInt()
            holder.setVisible(R.id.iv_highauality, true)
            // Only a sort of 100 or more leaves the badge shown, e.g. 120. A sort of 80 or 30 ends
            // with it gone.
            if (sort >= 100) {
                holder.setImageResource(R.id.iv_highauality, R.drawable.ic_high_quality)
            } else if (sort > 50) {
                holder.setImageResource(R.id.iv_highauality, R.drawable.ic_high_quality)
                holder.setGone(R.id.iv_highauality, true)
            } else {
                holder.setGone(R.id.iv_highauality, true)
            }
        }

    }

}
