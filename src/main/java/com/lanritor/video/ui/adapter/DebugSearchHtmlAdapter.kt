/*
 * Debug list that shows each result's debugSearchHtml after Jsoup parses it, keeping only the
 * inner HTML of the body. A null value throws.
 */
package com.lanritor.video.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.VideoDetail
import org.jsoup.Jsoup

class DebugSearchHtmlAdapter : BaseQuickAdapter<VideoDetail, BaseViewHolder>(
    R.layout.item_debug_html,
    null
) {

    override fun convert(holder: BaseViewHolder, item: VideoDetail) {
        holder.setText(R.id.et_html, Jsoup.parse(item!!.debugSearchHtml!!).body().html())
    }

}
