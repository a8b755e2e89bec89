/*
 * Wraps the suspending web-source sharing call in a function object that callers invoke with a
 * coroutine scope.
 */
package com.lanritor.video.ui.activity.setting

import kotlinx.coroutines.CoroutineScope
import app.source.SourceRepository

/**
 * Implementing the suspend function type lets an instance be passed wherever such a block is
 * expected.
 */
class SuspendTaskAction : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SourceRepository.shareWebSources()
    }
}
