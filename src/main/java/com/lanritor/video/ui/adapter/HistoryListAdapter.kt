/*
 * History rows with cover, name and part name joined by an underscore, watched position, record
 * time and a delete icon; deleteListener receives the id and row position.
 */
package com.lanritor.video.ui.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbHistory
import app.video.parse.loadCover

class HistoryListAdapter : BaseQuickAdapter<DbHistory, BaseViewHolder> {


    /** 事件回调 */
    var deleteListener: (historyId: Long, position: Int) -> Unit = DeleteCallbackDefault

    constructor() : super(
        R.layout.item_history,
        null
    )

    constructor(del: (historyId: Long, position: Int) -> Unit) : this() {
        this.deleteListener = del
    }

    /**
     * Positions of 2000 ms or less read as not watched. Longer ones show total minutes without
     * splitting out hours, so 3,725,000 ms shows as 62分钟05秒.
     */
    override fun convert(holder: BaseViewHolder, item: DbHistory) {
        //加载缩略图
        holder.getView<ImageView>(R.id.iv_img).loadCover(item!!.pic)
        //名称
        holder.setText(R.id.tv_name, item.name + "_" + item.partName)
        //观看时长
        val msg = if ((item.current ?: 0L) <= 2000) {
            "暂未观看"
        } else {
            "已观看至" + String.format("%02d分钟%02d秒", item.current!! / 60000, item.current!! / 1000 % 60)
        }
        //观看时长
        holder.setText(R.id.tv_duration_time, msg)
        //观看时间
        holder.setText(R.id.tv_time, TimeUtils.millis2String(item.createTime))
        //点击删除
        holder.getView<ImageView>(R.id.iv_del).setOnClickListener {
            deleteListener.invoke(item.id, holder.layoutPosition)
        }
    }


    /** 删除回调事件空实现 */
    object DeleteCallbackDefault : Function2<Long, Int, Unit> {

        override fun invoke(collectId: Long, position: Int) {
            /** 删除回调事件 */
        }

    }

}
