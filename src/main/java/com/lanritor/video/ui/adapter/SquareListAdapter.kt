/*
 * Binds each source-square entry to a row with its name, its URL and an import button whose label
 * and background show whether the entry is already imported.
 */
package com.lanritor.video.ui.adapter

import android.widget.Button
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.SourceSquareData

class SquareListAdapter : BaseQuickAdapter<SourceSquareData, BaseViewHolder>(R.layout.item_source_square) {
    override fun convert(holder: BaseViewHolder, item: SourceSquareData) {
        val name = item.name
        // A non-empty note is appended in parentheses, e.g. name "A" and note "B" give "A(B)". A
        // null or empty note shows the name alone.
        holder.setText(R.id.tv_source_name, if (item.note?.isNotEmpty() == true) "$name(${item.note})" else name)
        holder.setText(R.id.tv_source_url, item.url)
        val btnImport = holder.getView<Button>(R.id.btn_import)
        if (item.isImport) {
            btnImport.text = "已导入"
            btnImport.setBackgroundResource(R.drawable.btn_wait)
        } else {
            btnImport.text = "导入"
            btnImport.setBackgroundResource(R.drawable.btn_primary)
        }
    }
}
