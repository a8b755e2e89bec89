/*
 * Refreshes the search status after each source finishes, and reloads results and hides loading
 * only when that source returned items.
 */
package com.lanritor.video.ui.activity.search

import com.lanritor.video.entity.VideoDetail

suspend fun SearchResultUpdater(
    activity: SearchResultNewActivity,
    it: Result<List<VideoDetail>>
) {
    activity.updateSearchStatus()
    val last = it.getOrNull()
    if (!last.isNullOrEmpty()) {
        activity.refreshCount++
        activity.loadSearchResults()
        activity.dismissLoading()
    }
}
