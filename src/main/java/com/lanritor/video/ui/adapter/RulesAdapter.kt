/*
 * Shows each xpath rule hint string in tv_rule, one per row.
 */
package com.lanritor.video.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R

/** xpath 规则提示 */
class RulesAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_rule) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_rule, item)
    }
}
