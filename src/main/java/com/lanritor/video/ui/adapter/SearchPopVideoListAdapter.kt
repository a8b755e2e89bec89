/*
 * Lists alternative video results with source, name and status, and checks the one that matches
 * videoDetail. A quality badge appears only for high searchSort values.
 */
package com.lanritor.video.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.VideoDetail

class SearchPopVideoListAdapter : BaseQuickAdapter<VideoDetail, BaseViewHolder>(R.layout.item_pop_search_video) {
    /**
     * Must be assigned before the first bind, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoDetail: VideoDetail
    override fun convert(holder: BaseViewHolder, item: VideoDetail) {
        holder.setText(R.id.tv_source, item.sourceName)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_status, item.status)
        // A row counts as the current video only when sourceKey, name, status and year all match.
        if(videoDetail.sourceKey == item.sourceKey && videoDetail.name == item.name && videoDetail.status == item.status && videoDetail.year == item.year){
            holder.setGone(R.id.iv_check, false)
        }else{
            holder.setGone(R.id.iv_check, true)
        }
        // The badge starts hidden, and only a searchSort of at least 100 leaves it visible. A
        // value of 120 shows it, 80 sets the image and then hides it, and null or 50 keeps it
        // hidden.
        holder.setGone(R.id.iv_highauality, true)
        if (item.searchSort != null) {
            val searchSort = item.searchSort!!.toInt()
            holder.setVisible(R.id.iv_highauality, true)
            if(searchSort >= 100){
                holder.setImageResource(R.id.iv_highauality, R.drawable.ic_high_quality)
            }else if(searchSort > 50){
                holder.setImageResource(R.id.iv_highauality, R.drawable.ic_high_quality)
                holder.setGone(R.id.iv_highauality, true)
            }else{
                holder.setGone(R.id.iv_highauality, true)
            }
        }
    }
}
