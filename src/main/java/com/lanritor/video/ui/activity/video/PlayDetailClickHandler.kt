/*
 * Switches playback to a video detail picked from search results; being a function type, invoke
 * forwards to onVideoDetailSelected.
 */
package com.lanritor.video.ui.activity.video

import com.lanritor.video.entity.VideoDetail

/**
 * Called when the user picks another video detail from the search results.
 */
class PlayDetailClickHandler(private val activity: VideoDetailNewActivity) : (VideoDetail) -> Unit {

    fun onVideoDetailSelected(it: VideoDetail) {
        // Order matters: progress is saved before setVideoDetail replaces the current detail, and
        // tab and line reset to 0 before the new detail is parsed.
        activity.runWithLoading {
            activity.saveProgress()
            activity.setAutoNextLine(true)
            activity.setTabIndex(0)
            activity.setLinePosition(0)
            activity.setVideoDetail(it)
            bindingOf(activity).tvSourceName.text = activity.videoDetail.sourceName
            activity.parseByType()
        }
    }

    override fun invoke(p1: VideoDetail) {
        onVideoDetailSelected(p1)
    }
}
