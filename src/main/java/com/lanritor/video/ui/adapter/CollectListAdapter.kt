/*
 * Collect list rows with thumbnail, name and a delete icon. A delete click goes to deleteListener,
 * which does nothing unless the second constructor supplies a listener.
 */
package com.lanritor.video.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbCollect
import app.video.parse.loadCover

class CollectListAdapter : BaseQuickAdapter<DbCollect, BaseViewHolder> {

    /** 事件回调 */
    var deleteListener: (collectId : Long, position : Int) -> Unit = DeleteCallbackDefault

    constructor() : super(
        R.layout.item_collect,
        null
    )

    constructor(del: (collectId: Long, position: Int) -> Unit) : this() {
        this.deleteListener = del
    }

    override fun convert(holder: BaseViewHolder, item: DbCollect) {
        //加载缩略图
        holder.getView<ImageView>(R.id.iv_img).loadCover(item!!.pic)
        //名称
        holder.setText(R.id.tv_name, item.name)
        //点击删除
        holder.getView<ImageView>(R.id.iv_del).setOnClickListener {
            // layoutPosition is read at click time, so it accounts for rows moved or removed since
            // this one was bound.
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
