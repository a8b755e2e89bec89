/*
 * Callable singleton that clears stored video sources, with no toast or list refresh.
 */
package com.lanritor.video.ui.activity.setting

import app.database.DbRepository

object ClearCacheAction : () -> Unit{
    override fun invoke() {
        execute()
    }

    fun execute(){
        DbRepository.clearVideoSources()
    }
}
