/*
 * Clears stored parse sources without showing a toast or refreshing any list.
 */
package com.lanritor.video.ui.activity.setting

import app.database.DbRepository

object ClearParseSourcesSilentAction : () -> Unit {
    override fun invoke() {
        DbRepository.instance.clearParseSources()
    }
}
