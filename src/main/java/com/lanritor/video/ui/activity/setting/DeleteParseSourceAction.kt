/*
 * Deletes one parse source picked by its position in the activity's adapter, then reloads the
 * list.
 */
package com.lanritor.video.ui.activity.setting

import com.lanritor.video.dbentity.DbParseSource
import app.database.DbRepository

class DeleteParseSourceAction(
    private val activity: ParseManagerListActivity,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // The position is looked up in the adapter data only when the action runs, so it must
        // still match the list shown at that moment.
        val entity = activity.parseSourceAdapter().data[index] as DbParseSource
        DbRepository.instance.removeParseSource(entity.id)
        activity.refreshList()
    }
}
