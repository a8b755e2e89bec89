/*
 * Colours each parse source name by its state. The default is green on papayawhip, parseResult 2
 * gives gray text, and a selected row is white on green.
 */
package com.lanritor.video.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.ParseSourcePopData

class PopParseSourceListAdapter : BaseQuickAdapter<ParseSourcePopData, BaseViewHolder>(R.layout.item_pop_parse_source) {

    override fun convert(holder: BaseViewHolder, item: ParseSourcePopData) {
        val tvParseName = holder.getView<TextView>(R.id.tv_parse_name)
        tvParseName.text = item.parseName
        // The defaults are reapplied on every bind, so a recycled row drops an earlier row's
        // colours before the checks below run.
        tvParseName.setTextColor(context.getColor(R.color.font_green))
        tvParseName.setBackgroundColor(context.getColor(R.color.papayawhip))
        if(item.parseResult != null &&  item.parseResult!! == 2){
            tvParseName.setTextColor(context.getColor(R.color.font_gray))
            tvParseName.setBackgroundColor(context.getColor(R.color.papayawhip))
        }
        // The selected check runs last, so a selected row with parseResult 2 still shows white on
        // green. sel must be non-null.
        if(item.sel!!){
            tvParseName.setTextColor(context.getColor(R.color.font_white))
            tvParseName.setBackgroundColor(context.getColor(R.color.font_green))
        }
    }
}
