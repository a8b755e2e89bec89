package com.lanritor.video.ui.activity.search

import com.blankj.utilcode.util.u_2
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.okhttp.SuperVideoSourceManager

private suspend fun SuperSourceSearchTask(
    activity: SearchResultNewActivity,
    source: DbSuperVideoSource
) = runCatching {
    val result = SuperVideoSourceManager.searchAwait(activity.getContext(), source, activity.searchContent)
    if (result.isNotEmpty()) {
        // Search mode keeps exact name matches, yet the check below tests the unfiltered list.
        if (activity.isSearchMode()) {
            activity.searchResultList.addAll(result.filter { it.name == activity.searchContent })
        } else {
            activity.searchResultList.addAll(result)
        }
    }
    Result.success(result)
}.onFailure {
    u_2.j("搜索失败:${source.name}")
    u_2.j(it.toString())
    // A failed source still counts as finished.
    activity.finishedCount++
    activity.updateSearchStatus()
}.onSuccess {
    activity.finishedCount++
    activity.updateSearchStatus()
    if (!it.getOrNull().isNullOrEmpty()) {
        activity.loadSearchResults()
    }
    // Loading hides on any success, even with no results.
    activity.hideLoading()
}
