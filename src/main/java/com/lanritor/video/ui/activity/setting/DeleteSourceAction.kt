/*
 * Callable action that removes disabled sources and then duplicate sources from the database,
 * shows a success toast, and refreshes the activity's list.
 */
package com.lanritor.video.ui.activity.setting

import app.database.DbRepository
import toast.ToastHelper

class DeleteSourceAction(private val activity: SourceManagerListActivity) : () -> Unit{
    override fun invoke() {
        execute()
    }

    fun execute(){
        DbRepository.removeDisabledVideoSources()
        DbRepository.removeDuplicateVideoSources()
        ToastHelper.show(activity, "删除成功")
        activity.refreshList()
    }
}
