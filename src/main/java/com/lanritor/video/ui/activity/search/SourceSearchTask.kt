/*
 * Searches one source through the repository, appends hits to the activity's shared result list,
 * then updates the UI on the main thread.
 */
package com.lanritor.video.ui.activity.search

import app.source.SourceRepository
import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.dbentity.DbVideoSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SourceSearchTask(
    source: DbVideoSource,
    activity: SearchResultNewActivity
) = kotlin.runCatching {
    LogUtils.e("started on thread ${Thread.currentThread().name}")
    val last = SourceRepository.searchVideos(source, activity.searchContent)
    Result.success(last)
}.onFailure {
    LogUtils.e("搜索失败:${source.name}")
    LogUtils.e(it.message)
    activity.finishedCount++
    withContext(Dispatchers.Main) { activity.updateSearchStatus() }
}.onSuccess {
    activity.finishedCount++
    if (it.getOrNull()!!.isNotEmpty()) {
        // In search mode only exact name matches are kept, but SearchResultUpdater checks the
        // unfiltered list, so a reload can still happen.
        if (activity.searchMode) {
            activity.searchResultList.addAll(it.getOrNull()!!.filter { it.name == activity.searchContent })
        } else {
            activity.searchResultList.addAll(it.getOrNull()!!)
        }
    }
    withContext(Dispatchers.Main) { SearchResultUpdater(activity, it) }
}
