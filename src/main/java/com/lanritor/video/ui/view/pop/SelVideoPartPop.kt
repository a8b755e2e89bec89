/*
 * Right-side drawer listing episodes during full-screen play. setData fills the adapter, a click
 * reports the position and dismisses the drawer, and creation scrolls to the selected episode.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lxj.xpopup.core.DrawerPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopVideoPartBinding
import com.lanritor.video.entity.VideoPlay
import com.lanritor.video.ui.adapter.VideoPartListAdapter

/** 全屏播放时右侧的选集弹窗 */
class SelVideoPartPop(context: Context) : DrawerPopupView(context) {

    private val mViewBinding: PopVideoPartBinding by viewBinding(PopVideoPartBinding::bind, R.id.pop_root)

    val adapter = VideoPartListAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.pop_video_part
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
        mViewBinding.rvContent.adapter = adapter
        // With no item marked sel, indexOfFirst gives -1 and maxOf clamps it to 0. For example,
        // with the fourth item selected, the list scrolls to position 3.
        mViewBinding.rvContent.scrollToPosition(maxOf(0, adapter.data.indexOfFirst { it.sel == true }))
    }
}
