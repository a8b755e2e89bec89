/*
 * Callable that refreshes the held fragment's subscribe labels and live data.
 */
package com.lanritor.video.ui.fragment

class RefreshFragmentAction(private val fragment: MyFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshData()
    }
}
