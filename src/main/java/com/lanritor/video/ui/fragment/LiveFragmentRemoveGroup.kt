/*
 * Deletes the live group behind one adapter row from the database, then has the fragment reload
 * every list.
 */
package com.lanritor.video.ui.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanritor.video.entity.LiveAdapterData
import app.database.DbRepository

class LiveFragmentRemoveGroup(
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val fragment: LiveFragment
) : Function0<Unit> {
    override fun invoke() {
        // The position is resolved only at invoke time, so it must still index a LiveAdapterData
        // row.
        val id = (adapter.data[position] as LiveAdapterData).id
        DbRepository.removeLiveGroup(id)
        fragment.reloadAllLists()
    }
}
