/*
 * Starts loadInitialData in the given scope and runs loadVideoDetail at the same time, without
 * waiting for the first to finish.
 */
package com.lanritor.video.ui.activity.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun VideoDetailNewActivity.initScope(scope: CoroutineScope) {
    scope.async {
        loadInitialData()
    }
    loadVideoDetail()
}
