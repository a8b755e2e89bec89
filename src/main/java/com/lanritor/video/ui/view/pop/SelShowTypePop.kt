/*
 * Right-side drawer listing picture aspect choices. setData fills the adapter, and a click reports
 * the position and dismisses the drawer.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lxj.xpopup.core.DrawerPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopShowTypeBinding
import com.lanritor.video.entity.ShowType
import com.lanritor.video.ui.adapter.VideoShowTypeListAdapter

/** 全屏播放时右侧的画面比例弹窗 */
class SelShowTypePop(context: Context) : DrawerPopupView(context) {

    private val mViewBinding: PopShowTypeBinding by viewBinding(PopShowTypeBinding::bind, R.id.pop_root)

    val adapter = VideoShowTypeListAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.pop_show_type
    }

    fun setData(list: List<ShowType>) {
        adapter.setList(list)
    }

    fun setItemClick(itemClick: (Int) -> Unit) {
        // Position is the adapter index; mapping it back to a ShowType is left to the caller.
        adapter.setOnItemClickListener { _, _, position ->
            itemClick.invoke(position)
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        mViewBinding.rvContent.adapter = adapter
    }
}
