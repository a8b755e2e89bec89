/*
 * Calls clearSuperVideoSources with no toast and no activity callback.
 */
package com.lanritor.video.ui.activity.setting

import app.database.DbRepository

object ClearCacheSilentAction: () -> Unit {
    override fun invoke() {
        DbRepository.instance.clearSuperVideoSources()
    }
}
