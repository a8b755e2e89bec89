/*
 * Search suggestion rows. Each string goes unchanged into tv_content.
 */
package com.lanritor.video.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R

/** 搜索提示列表 (历史和热词) */
class SearchListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_content, item)
    }
}
