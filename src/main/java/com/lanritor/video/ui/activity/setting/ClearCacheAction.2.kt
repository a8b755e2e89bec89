/*
 * Deletes the stored super video sources through DbRepository, shows a success toast, then calls
 * the activity's initData.
 */
package com.lanritor.video.ui.activity.setting

import app.database.DbRepository
import toast.ToastHelper

class WebResourceClearCacheAction(private val activity: WebResourceManagerListActivity): () -> Unit {
    override fun invoke() {
        DbRepository.instance.clearSuperVideoSources()
        ToastHelper.show(activity, "清空成功")
        activity.initData()
    }

}
