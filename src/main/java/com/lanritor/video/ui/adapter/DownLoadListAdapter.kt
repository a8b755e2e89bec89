/*
 * Download rows that join the stored DbDownLoad (cover, watched position) with the download entity
 * (file name, id). The delete icon passes the entity id to deleteListener, which does nothing
 * unless the constructor supplies a listener.
 */
package com.lanritor.video.ui.adapter

import android.widget.ImageView
import java.util.Locale
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.DownLoadCompleteData
import app.video.parse.loadCover

class DownLoadListAdapter : BaseQuickAdapter<DownLoadCompleteData, BaseViewHolder> {

    /** 事件回调 */
    var deleteListener: (downId: Long) -> Unit = DeleteCallbackDefault

    constructor() : super(
        R.layout.item_download,
        null
    )

    constructor(del: (downId: Long) -> Unit) : this() {
        this.deleteListener = del
    }

    override fun convert(holder: BaseViewHolder, item: DownLoadCompleteData) {
        //加载缩略图
        holder.getView<ImageView>(R.id.iv_img).loadCover(item!!.dbDownLoad?.pic)

        //名称
        holder.setText(R.id.tv_name, item.downloadEntity?.fileName)
        //观看时长
        val dbDownLoad = item.dbDownLoad
        val msg = if (dbDownLoad != null) {
            // Positions of 2000 ms or less read as not watched; longer ones show the watched-to
            // time as mm分钟ss秒, led by the hours when an hour or more.
            if ((dbDownLoad.current ?: 0L) <= 2000) {
                "暂未观看"
            } else {
                "已观看至" + formatWatched(dbDownLoad.current!!)
            }
        } else {
            ""
        }
        //观看时长
        holder.setText(R.id.tv_duration_time, msg)
        //点击删除
        holder.getView<ImageView>(R.id.iv_del).setOnClickListener {
            // The entity id must be non-null, or the click throws.
            deleteListener.invoke(item.downloadEntity?.id!!)
        }
    }


    /**
     * Splits out the hours: 3,725,000 ms is 3725 s, which is 1 hour with 125 s left, so the text
     * is 1小时02分钟05秒. Under one hour the hour part is left out.
     */
    private fun formatWatched(millis: Long): String {
        val totalSec = millis / 1000
        val h = totalSec / 3600
        val ms = String.format(Locale.US, "%02d分钟%02d秒", totalSec % 3600 / 60, totalSec % 60)
        return if (h > 0) "${h}小时$ms" else ms
    }

    /** 删除回调事件空实现 */
    object DeleteCallbackDefault : Function1<Long, Unit> {

        override fun invoke(downId: Long) {
            /** 删除回调事件 */
        }

    }
}
