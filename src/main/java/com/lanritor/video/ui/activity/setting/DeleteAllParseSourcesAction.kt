/*
 * Prunes stored parse sources by removing disabled ones first and then duplicates, then shows a
 * toast and reloads the activity's list.
 */
package com.lanritor.video.ui.activity.setting

import app.database.DbRepository
import toast.ToastHelper

class DeleteAllParseSourcesAction(
    private val activity: ParseManagerListActivity,
) : () -> Unit {
    override fun invoke() {
        val dbRepository = DbRepository.instance
        dbRepository.removeDisabledParseSources()
        dbRepository.removeDuplicateParseSources()
        ToastHelper.show(activity, "删除成功")
        activity.refreshList()
    }
}
