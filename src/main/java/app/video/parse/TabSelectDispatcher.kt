/*
 * Routes a TabLayout's select, reselect and unselect events to optional lambdas. The constructor
 * registers one listener at once. Each event reads its lambda field only when it fires, so a
 * callback set after construction still gets later events. Events with a null tab or no lambda set
 * are dropped.
 */
package app.video.parse

import com.google.android.material.tabs.TabLayout

/**
 * TabLayout 选中事件分发器
 */
class TabSelectDispatcher(tab: TabLayout) {

    private var onReselected: ((TabLayout.Tab) -> Unit)? = null
    private var onUnselected: ((TabLayout.Tab) -> Unit)? = null
    private var onSelected: ((TabLayout.Tab) -> Unit)? = null

    init {
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { onSelected?.invoke(it) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let { onReselected?.invoke(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { onUnselected?.invoke(it) }
            }
        })
    }

    /** 设置选中回调 */
    fun onTabSelected(tabSelected: (TabLayout.Tab) -> Unit) {
        // Replaces any earlier selected callback, since only one is kept.
        onSelected = tabSelected
    }

    /**
     * A Tab receiver lambda has the same function type as (Tab) -> Unit, so it is passed straight
     * through.
     */
    fun setOnSelected(tabSelected: TabLayout.Tab.() -> Unit) = onTabSelected(tabSelected)
}
