/*
 * Removes the live URLs stored for one adapter row's id, then reloads only the fragment's URL
 * list, not every list.
 */
package com.lanritor.video.ui.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanritor.video.entity.LiveAdapterData
import app.database.DbRepository

class LiveFragmentRemoveUrls(
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val fragment: LiveFragment
) : Function0<Unit> {
    override fun invoke() {
        val id = (adapter.data[position] as LiveAdapterData).id
        DbRepository.removeLiveUrls(id)
        fragment.loadUrls()
    }
}
