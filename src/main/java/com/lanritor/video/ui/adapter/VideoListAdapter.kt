/*
 * Binds each video to a card with its cover, its name, a status line and up to three tag cards for
 * year, first type and score. Each tag card and the status line are hidden when their value is
 * empty.
 */
package com.lanritor.video.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.video.parse.loadCover
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.entity.VideoDetail

class VideoListAdapter : BaseQuickAdapter<VideoDetail, BaseViewHolder>(R.layout.item_video) {
    override fun convert(holder: BaseViewHolder, item: VideoDetail) {
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        ivCover.loadCover(item.pic)

        holder.setText(R.id.tv_name, item.name)
        holder.setGone(R.id.tv_starring, true)
        val actor = item.actor
        if (actor != null) {
            holder.setText(R.id.tv_starring, actor)
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing year hides its card and no text
        // is set.
        holder.setGone(R.id.cd_tag1, TextUtils.isEmpty(item.year))
        val year = item.year
        if (year != null) {
            holder.setText(R.id.tv_tag1, year)
        }
        holder.setGone(R.id.cd_tag2, TextUtils.isEmpty(item.type))
        val type = item.type
        if (type != null) {
            // Only the first comma-separated type is shown, e.g. "Action,Drama" shows "Action".
            if (type.contains(",")) {
                val typeVideo = type.split(",")
                holder.setText(R.id.tv_tag2, typeVideo[0])
            } else {
                holder.setText(R.id.tv_tag2, type)
            }
        }
        // The card is gone when the score is empty or the literal text "null". A score of the
        // literal text "null" is never written into the tag.
        holder.setGone(R.id.cd_tag3, TextUtils.isEmpty(item.score) || item.score == "null")
        val score = item.score
        if (score != null && score != "null") {
            holder.setText(R.id.tv_tag3, score)
        }

        // An empty status hides the text view itself rather than a card, e.g. null or "" makes it
        // gone.
        holder.setGone(R.id.tv_status, TextUtils.isEmpty(item.status))
        val status = item.status
        if (status != null) {
            holder.setText(R.id.tv_status, status)
        }

    }
}
