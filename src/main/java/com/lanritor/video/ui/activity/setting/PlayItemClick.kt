/*
 * Maps a line and play index to a source link in the activity's video detail and has the activity
 * load that play list.
 */
package com.lanritor.video.ui.activity.setting

class PlayItemClick(
    private val activity: WebSourceEditActivity
) : (Int, Int) -> Unit {
    override fun invoke(lineIndex: Int, playIndex: Int) {
        onPlayItemClick(lineIndex, playIndex)
    }

    private fun onPlayItemClick(lineIndex: Int, playIndex: Int) {
        val detail = activity.videoDetail!!
        val lineList = detail.videoLineList!!
        // A null anywhere in this chain, or an index out of range, throws here.
        val sourceLink = lineList[lineIndex]!!.videoList!![playIndex]!!.sourceLink!!
        activity.loadPlayList(sourceLink)
    }
}
