/*
 * Stores a live entry's enabled flag by its URL hash, then reloads the popup's list on the main
 * thread.
 */
package com.lanritor.video.ui.view.pop

import com.lanritor.video.dbentity.DbLive
import app.database.DbRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveLiveState(live: DbLive, newState: Boolean, pop: LiveBottomPop) {
    val dbUrlHash = live.urlHash!!
    DbRepository.instance.setLiveEnabled(dbUrlHash, newState)
    //切换到主线程运行
    withContext(Dispatchers.Main) {
        pop.reloadLiveData()
    }
}
