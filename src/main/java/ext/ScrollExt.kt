/*
 * Installs a fresh LinearLayoutManager on every call, which replaces the earlier manager and its
 * scroll state. Vertical scrolling is allowed only when enabled.
 */
package ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** 弹窗内列表: 打开或关闭竖向滚动 */
fun RecyclerView.setScrollEnabled(enabled: Boolean = true) {
    isNestedScrollingEnabled = enabled
    layoutManager = object : LinearLayoutManager(context) {
        override fun canScrollVertically() = enabled && super.canScrollVertically()
    }
}
