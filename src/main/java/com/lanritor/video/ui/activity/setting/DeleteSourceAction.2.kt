/*
 * Removes the source at a given adapter position from the database by its id, then calls the
 * activity's initData.
 */
package com.lanritor.video.ui.activity.setting

import com.lanritor.video.dbentity.DbSuperVideoSource
import app.database.DbRepository

class WebResourceDeleteSourceAction(private val activity: WebResourceManagerListActivity, private val index: Int): () -> Unit {
    override fun invoke() {
        // index must lie within the adapter's current data, and any element that is not a
        // DbSuperVideoSource fails the cast with ClassCastException.
        val source = activity.mAdapter.data[index]
        DbRepository.instance.removeSuperVideoSource((source as DbSuperVideoSource).id)
        activity.initData()
    }

}
