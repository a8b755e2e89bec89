/*
 * Runs one source's search with the activity's scope as its context and returns the wrapped result
 * from SourceSearchTask.
 */
package com.lanritor.video.ui.activity.search

import com.lanritor.video.dbentity.DbVideoSource
import kotlinx.coroutines.withContext

suspend fun SearchAllSourcesTask(
    activity: SearchResultNewActivity,
    source: DbVideoSource
) = withContext(activity.scope!!) { SourceSearchTask(source, activity) }
