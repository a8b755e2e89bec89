package com.lanritor.video.ui.view.pop

import com.blankj.utilcode.util.u_2
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.okhttp.SuperVideoSourceManager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.source.SourceRepository

// 为每个超级源和普通源各启动一个搜索协程。
class SearchAllSourcesCoroutine(
    private val superSourcesRef: AtomicReference<List<DbSuperVideoSource>?>,
    private val sourcesRef: AtomicReference<List<DbVideoSource>?>,
    private val pop: SearchVideoPop
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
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
            if (pop.matchMode) {
                pop.searchResultList.addAll(result.filter { it.name == pop.videoName })
            } else {
                pop.searchResultList.addAll(result)
            }
        }
    } catch (e: Throwable) {
        u_2.j("搜索失败:" + superSource.name)
        u_2.j(e.toString())
        pop.parseCount++
        pop.refreshUi()
        return
    }
    pop.parseCount++
    pop.refreshUi()
    pop.updateValidGroups()
}

private suspend fun fetchVideoSource(pop: SearchVideoPop, source: DbVideoSource) =
    withContext(pop.uiDispatchContext()!!) {
        val result = try {
            u_2.j("started on thread " + Thread.currentThread().name)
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
                pop.validGroupCount++
                pop.updateValidGroups()
            }
        }
    }
