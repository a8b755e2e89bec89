/*
 * Rows of DbLive sources show the url, a cloud icon for non-local urls and an enable switch. Each
 * toggle goes to switchChangeListener with the row's item and the new state. The listener does
 * nothing unless it is supplied through the secondary constructor.
 */
package com.lanritor.video.ui.adapter

import com.bitvale.switcher.SwitcherX
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbLive

class LiveUrlAdapter() : BaseQuickAdapter<DbLive, BaseViewHolder>(R.layout.item_live_url) {
    var switchChangeListener: (liveData: DbLive, enabled: Boolean) -> Unit = { _, _ -> }
        private set

    constructor(switchChange: (liveData: DbLive, enabled: Boolean) -> Unit) : this() {
        switchChangeListener = switchChange
    }

    override fun convert(holder: BaseViewHolder, item: DbLive) {
        holder.setText(R.id.tv_url,item.url.toString())
        if(item.url!!.startsWith("file://")){
            holder.setVisible(R.id.iv_cloud_pull,false)
        }else{
            holder.setVisible(R.id.iv_cloud_pull,true)
        }
        val sxEnable = holder.getView<SwitcherX>(R.id.sx_enable)
        // Detach the listener so restoring the state does not report a change
        sxEnable.setOnCheckedChangeListener { }
        sxEnable.setChecked(item.enable!!)
        sxEnable.setOnCheckedChangeListener {
            switchChangeListener(item,it)
        }
    }
}
