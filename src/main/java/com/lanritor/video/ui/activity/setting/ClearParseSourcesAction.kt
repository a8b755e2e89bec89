/*
 * Clears every stored parse source, shows a confirmation toast, then has the activity reload its
 * list so the now-empty data appears.
 */
package com.lanritor.video.ui.activity.setting

import app.database.DbRepository
import toast.ToastHelper

class ClearParseSourcesAction(
    private val activity: ParseManagerListActivity,
) : () -> Unit {
    override fun invoke() {
        DbRepository.instance.clearParseSources()
        ToastHelper.show(activity, "清空成功")
        activity.refreshList()
    }
}
