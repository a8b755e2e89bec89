/*
 * Debug list that shows each line's debugHtml after Jsoup parses it, keeping only the inner HTML
 * of the body. A null debugHtml throws.
 */
package com.lanritor.video.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.VideoLine
import org.jsoup.Jsoup

class DebugDetailHtmlAdapter : BaseQuickAdapter<VideoLine, BaseViewHolder>(
    R.layout.item_debug_html,
    null
) {

    override fun convert(holder: BaseViewHolder, item: VideoLine) {
        holder.setText(R.id.et_html, Jsoup.parse(item!!.debugHtml!!).body().html())
    }

}
