/*
 * Binds one banner page: the cover image from pic and the title from name. Both are read through
 * safe calls, so a null item passes null to loadCover and to the text.
 */
package com.lanritor.video.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.video.parse.loadCover
import com.lanritor.video.R
import com.lanritor.video.entity.VideoDetail
import com.zhpan.bannerview.BaseViewHolder

class BannerViewHolder(itemView: View) : BaseViewHolder<VideoDetail>(itemView) {

    override fun bindData(data: VideoDetail?, position: Int, pageSize: Int) {
        val bannerImage: ImageView = findView(R.id.banner_image)
        bannerImage.loadCover(data?.pic)
        val tvName = findView<TextView>(R.id.tv_name)
        tvName.text = data?.name
    }

}
