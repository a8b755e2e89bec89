/*
 * Comment rows: avatar from headUrl, name, rating converted to float for AndRatingBar, comment
 * text, endorse count after the 赞同 label, and time.
 */
package com.lanritor.video.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.CommentData
import app.video.parse.loadCover
import per.wsj.library.AndRatingBar

class CommentListAdapter : BaseQuickAdapter<CommentData, BaseViewHolder>(
        R.layout.item_video_comment,
        null
) {
    override fun convert(holder: BaseViewHolder, item: CommentData) {
        //加载用户头像
        holder.getView<ImageView>(R.id.iv_head).loadCover(item!!.headUrl)
        //用户名称
        holder.setText(R.id.tv_name, item.name)
        //评分
        holder.getView<AndRatingBar>(R.id.rb_rating).setRating(item.rating.toFloat())
        //评论内容
        holder.setText(R.id.tv_comment_detail, item.detail)
        //赞同
        holder.setText(R.id.tv_endorse_count, "赞同" + item.endorse)
        //时间
        holder.setText(R.id.tv_comment_time, item.time)

    }
}
