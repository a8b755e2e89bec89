/*
 * Callable action that clears stored video sources, shows a success toast, then reloads the
 * activity's list so the emptied state appears.
 */
package com.lanritor.video.ui.activity.setting

import app.database.DbRepository
import toast.ToastHelper

class ClearSourcesAction(private val activity: SourceManagerListActivity) : () -> Unit{
    override fun invoke() {
        execute()
    }

    fun execute(){
        DbRepository.clearVideoSources()
        ToastHelper.show(activity, "清空成功")
        activity.refreshList()
    }
}
