/*
 * Spreads a video-name search over every super source and plain source in the two atomic lists and
 * folds each answer into the shared SearchVideoPop. Each search adds one to parseCount whether or
 * not it fails. It appends hits to searchResultList, keeping only exact-name hits in match mode.
 * It also adds one to validGroupCount for each source that returned results, then asks the pop to
 * refresh. Two extension functions return one source's result list instead, turning a failure into
 * an empty list.
 */
package com.lanritor.video.ui.view.pop

import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.okhttp.SuperVideoSourceManager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.source.SourceRepository
import com.blankj.utilcode.util.Utils
import com.lanritor.video.entity.VideoDetail

// 为每个超级源和普通源各启动一个搜索协程。
class SearchAllSourcesCoroutine(
    private val superSourcesRef: AtomicReference<List<DbSuperVideoSource>?>,
    private val sourcesRef: AtomicReference<List<DbVideoSource>?>,
    private val pop: SearchVideoPop
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null list launches nothing, and invoke returns after launching without waiting for the
        // searches.
        superSourcesRef.get()?.forEach { superSource ->
            scope.launch { searchSource(pop, superSource) }
        }
        sourcesRef.get()?.forEach { videoSource ->
            scope.launch { fetchVideoSource(pop, videoSource) }
        }
    }
}

private suspend fun searchSource(pop: SearchVideoPop, superSource: DbSuperVideoSource) {
    try {
        val result = SuperVideoSourceManager.searchAwait(pop.context, superSource, pop.videoName)
        if (result.isNotEmpty()) {
            // This is counted before filtering, so in match mode a source whose hits all have
            // other names still counts as valid.
            pop.validGroupCount++
            if (pop.matchMode) {
                pop.searchResultList.addAll(result.filter { it.name == pop.videoName })
            } else {
                pop.searchResultList.addAll(result)
            }
        }
    } catch (e: Throwable) {
        LogUtils.e("搜索失败:" + superSource.name)
        LogUtils.e(e.toString())
        // A failure still counts as parsed and refreshes the UI, but skips updateValidGroups.
        pop.parseCount++
        pop.refreshUi()
        return
    }
    pop.parseCount++
    pop.refreshUi()
    pop.updateValidGroups()
}

/**
 * The whole search runs on the pop's UI dispatch context, which must be non-null. Only the UI
 * updates switch to Dispatchers.Main.
 */
private suspend fun fetchVideoSource(pop: SearchVideoPop, source: DbVideoSource) =
    withContext(pop.uiDispatchContext()!!) {
        val result = try {
            LogUtils.e("started on thread " + Thread.currentThread().name)
            SourceRepository.searchVideos(source, pop.videoName)
        } catch (e: Throwable) {
            pop.parseCount++
            withContext(Dispatchers.Main) {
                pop.refreshUi()
            }
            return@withContext
        }
        pop.parseCount++
        if (result.isNotEmpty()) {
            if (pop.matchMode) {
                pop.searchResultList.addAll(result.filter { it.name == pop.videoName })
            } else {
                pop.searchResultList.addAll(result)
            }
        }
        withContext(Dispatchers.Main) {
            pop.refreshUi()
            if (result.isNotEmpty()) {
                // Unlike searchSource, the valid-group count changes here on the main thread,
                // after refreshUi.
                pop.validGroupCount++
                pop.updateValidGroups()
            }
        }
    }

// One source's search as SearchVideoPop.loadSourcesFromDatabase calls it: the hits (exact names in
// match mode); a failed source counts as searched with no hits, as in searchSource above.
suspend fun DbVideoSource.searchVideo(keyword: String, matchMode: Boolean): List<VideoDetail> =
    runCatching { SourceRepository.searchVideos(this, keyword) }
        .onFailure { LogUtils.e("搜索失败:$name") }.getOrDefault(emptyList())
        .filter { !matchMode || it.name == keyword }

/**
 * This works like the DbVideoSource version but searches through the super source manager, using
 * the application context from Utils.
 */
suspend fun DbSuperVideoSource.searchVideo(keyword: String, matchMode: Boolean): List<VideoDetail> =
    runCatching { SuperVideoSourceManager.searchAwait(Utils.getApp(), this, keyword) }
        .onFailure { LogUtils.e("搜索失败:$name") }.getOrDefault(emptyList())
        .filter { !matchMode || it.name == keyword }
