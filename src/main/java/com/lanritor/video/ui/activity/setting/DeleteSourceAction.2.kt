package com.lanritor.video.ui.activity.setting

import com.lanritor.video.dbentity.DbSuperVideoSource
import app.database.DbRepository

class DeleteSourceAction(private val activity: WebResourceManagerListActivity, private val index: Int): () -> Unit {
    override fun invoke() {
        val source = activity.getListAdapter().data[index]
        DbRepository.instance.removeSuperVideoSource((source as DbSuperVideoSource).id)
        activity.refreshList()
    }

}
