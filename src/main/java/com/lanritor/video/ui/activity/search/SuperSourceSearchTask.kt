/*
 * Searches one super source through the manager, appends hits to the shared result list, then
 * updates status and reloads results in the caller's context.
 */
package com.lanritor.video.ui.activity.search

import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.okhttp.SuperVideoSourceManager

suspend fun SuperSourceSearchTask(
    activity: SearchResultNewActivity,
    source: DbSuperVideoSource
) = runCatching {
    val result = SuperVideoSourceManager.searchAwait(activity.getContext(), source, activity.searchContent)
    // Appending happens inside runCatching, so an exception here takes the failure path and still
    // counts the source as finished.
    if (result.isNotEmpty()) {
        if (activity.searchMode) {
            activity.searchResultList.addAll(result.filter { it.name == activity.searchContent })
        } else {
            activity.searchResultList.addAll(result)
        }
    }
    Result.success(result)
}.onFailure {
    LogUtils.e("搜索失败:${source.name}")
    LogUtils.e(it.toString())
    activity.finishedCount++
    activity.updateSearchStatus()
}.onSuccess {
    activity.finishedCount++
    activity.updateSearchStatus()
    if (!it.getOrNull().isNullOrEmpty()) {
        activity.loadSearchResults()
    }
    // Loading is hidden after every successful search, even one that returned nothing.
    activity.dismissLoading()
}
