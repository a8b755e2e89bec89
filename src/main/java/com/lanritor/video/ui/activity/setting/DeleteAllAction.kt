/*
 * Runs two repository clean-ups, disabled sources first and duplicates second, then shows a toast
 * and calls the activity's refreshList rather than initData.
 */
package com.lanritor.video.ui.activity.setting

import app.database.DbRepository
import toast.ToastHelper

class DeleteAllAction(private val activity: WebResourceManagerListActivity):() -> Unit {
    override fun invoke() {
        DbRepository.instance.removeDisabledSuperVideoSources()
        DbRepository.instance.removeDuplicateSuperVideoSources()
        ToastHelper.show(
            activity,
            "删除成功"
        )
        activity.refreshList()
    }

}
