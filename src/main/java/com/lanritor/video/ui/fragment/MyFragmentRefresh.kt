/*
 * A callback that runs the fragment's refreshData each time it is invoked.
 */
package com.lanritor.video.ui.fragment

class MyFragmentRefresh(private val fragment: MyFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.refreshData()
    }
}
