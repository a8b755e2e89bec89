/*
 * Lists TvBox URLs, each with a switch. Toggling it saves the item's enabled state, runs the
 * callback given to the secondary constructor, then updates the searchable flag of the video
 * sources for that URL.
 */
package com.lanritor.video.ui.adapter

import app.database.DbRepository
import com.bitvale.switcher.SwitcherX
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbTvBox

class TvboxUrlAdapter() : BaseQuickAdapter<DbTvBox, BaseViewHolder>(R.layout.item_tvbox_url) {
    var onSwitchChange: () -> Unit = {}
        private set
    override fun convert(holder: BaseViewHolder, item: DbTvBox) {
        holder.setText(R.id.tv_url, "${item.url}")
        val swEnable = holder.getView<SwitcherX>(R.id.sx_enable)
        // The listener is cleared before setChecked so that restoring a recycled row's state does
        // not fire the previous item's listener and write to the database. enable must be
        // non-null, or the bind throws.
        swEnable.setOnCheckedChangeListener { }
        swEnable.setChecked(item.enable!!)
        swEnable.setOnCheckedChangeListener {
            item.enable = it
            val dbRepository = DbRepository.instance
            dbRepository.putTvBox(item)   //更新itemTvBox内容
            onSwitchChange()
            dbRepository.setVideoSourcesSearchable(item.url!!, it)   //更新视频
        }

    }

    constructor(switchChange: () -> Unit) : this() {
        onSwitchChange = switchChange
    }
}
