package com.lanritor.video.ui.activity.video

import com.lanritor.video.entity.DoubanAuthoritySearchItem

/**
 * Called when the user picks an item from the Douban popup.
 */
class DoubanSelectHandler(private val activity: VideoDetailNewActivity) : (DoubanAuthoritySearchItem) -> Unit {

    fun onDoubanItemSelected(it: DoubanAuthoritySearchItem) {
        // The chosen id is stored before the request runs, so loadComments reads the new id.
        activity.videoDetail.doubanId = it.id
        activity.launchRequest {
            activity.loadComments()
        }
    }

    override fun invoke(p1: DoubanAuthoritySearchItem) {
        onDoubanItemSelected(p1)
    }
}
