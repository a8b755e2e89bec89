/*
 * Visibility callbacks for list pages. Each has an empty default, so an implementer overrides only
 * the ones it needs.
 */
package listener

/** 列表页的可见状态回调（首页、分类页实现） */
interface OnScrollStateListener {
    fun onFirstVisible() {}
    fun onVisibleChanged() {}
    fun onHiddenStateChanged() {}
}

/** 刷新布局不报告滚动状态，这里只接受监听（回调由 Fragment 的可见性钩子触发） */
@Suppress("UNUSED_PARAMETER")
fun com.scwang.smart.refresh.layout.SmartRefreshLayout.setScrollStateListener(listener: OnScrollStateListener) {}
