/*
 * Mirrors a user-driven scroll of one RecyclerView onto the others in views, which must be set
 * before scrolling starts.
 */
package com.lanritor.video.ui.view.listener

import androidx.recyclerview.widget.RecyclerView

class SyncScrollListener: RecyclerView.OnScrollListener() {
    lateinit var views: List<RecyclerView>
    /**
     * True while dragging or settling.
     */
    var scrolling = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        scrolling = when(newState){
            RecyclerView.SCROLL_STATE_IDLE -> false
            else -> true
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        //不是用户操作启动滚动 直接返回 比如代码分发滚动
        if(!scrolling) return
        views.filter { it != recyclerView }.forEach{
            //排除触发滚动的view 其余的滚动到相同位置
            it.removeOnScrollListener(this)
            it.scrollBy(dx,dy)
            it.addOnScrollListener(this)
        }
    }
}
