/*
 * Bottom episode picker. Clicking a row reports its position and closes the popup. When created,
 * the list scrolls to the first item whose sel is true, so setData must run before the popup is
 * shown for that scroll to find it.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lxj.xpopup.core.BottomPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopSelPartBinding
import com.lanritor.video.entity.VideoPlay
import com.lanritor.video.ui.adapter.PartBottomListAdapter

/** 底部选集弹窗 */
class SelPartBottomPop(context: Context) : BottomPopupView(context) {

    private val mViewBinding: PopSelPartBinding by viewBinding(PopSelPartBinding::bind, R.id.pop_root)

    val adapter = PartBottomListAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.pop_sel_part
    }

    fun setData(list: List<VideoPlay>) {
        adapter.setList(list)
    }

    fun setItemClick(itemClick: (Int) -> Unit) {
        adapter.setOnItemClickListener { _, _, position ->
            itemClick.invoke(position)
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        mViewBinding.ivClose.setOnClickListener { dismiss() }
        // In the scroll that follows, indexOfFirst returns -1 when no item is selected, and maxOf
        // turns that into 0, the top of the list.
        mViewBinding.rvContent.adapter = adapter
        // 滚动到选中的一集
        mViewBinding.rvContent.scrollToPosition(maxOf(0, adapter.data.indexOfFirst { it.sel == true }))
    }
}
