/*
 * Sniffed resource addresses. Each URL string goes into tv_url.
 */
package com.lanritor.video.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R

/** 嗅探到的网页资源地址 */
class WebSourceAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_web_source) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_url, item)
    }
}
