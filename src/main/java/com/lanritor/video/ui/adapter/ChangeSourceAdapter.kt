/*
 * Source-switch list. Each row shows the source name and hides the check mark unless check is
 * true.
 */
package com.lanritor.video.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.ChangeSourceData

class ChangeSourceAdapter : BaseQuickAdapter<ChangeSourceData, BaseViewHolder>(
        R.layout.item_change_source,
        null
) {
    override fun convert(holder: BaseViewHolder, item: ChangeSourceData) {
        holder.setText(R.id.tv_name, item!!.name)
        holder.setGone(R.id.iv_check, !item.check)
    }
}
