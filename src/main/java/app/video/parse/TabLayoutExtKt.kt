/*
 * Creates a dispatcher on this TabLayout and runs the block on it, so callbacks are set inside the
 * block.
 */
package app.video.parse

import com.google.android.material.tabs.TabLayout

/** TabLayout 扩展：配置选中监听 */
fun TabLayout.bindTabSelect(tabSelect: TabSelectDispatcher.() -> Unit) {
    TabSelectDispatcher(this).tabSelect()
}
