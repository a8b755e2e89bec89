/*
 * Banner adapter that inflates item_banner for every page and passes each VideoDetail to
 * BannerViewHolder, which draws the cover and name.
 */
package com.lanritor.video.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.lanritor.video.R
import com.lanritor.video.entity.VideoDetail
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerAdapter : BaseBannerAdapter<VideoDetail, BaseViewHolder<VideoDetail>>() {

    override fun createViewHolder(parent: ViewGroup, itemView: View?, viewType: Int): BaseViewHolder<VideoDetail> {
        // itemView is the item_banner view the base class inflates from getLayoutId; a null view
        // throws.
        return BannerViewHolder(itemView!!)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner
    }

    override fun bindData(holder: BaseViewHolder<VideoDetail>?, data: VideoDetail?, position: Int, pageSize: Int) {
        // The holder passed in is the one createViewHolder made, so binding goes to
        // BannerViewHolder.bindData.
        holder!!.bindData(data, position, pageSize)
    }
}
