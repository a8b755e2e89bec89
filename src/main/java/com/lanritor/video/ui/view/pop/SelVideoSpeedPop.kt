/*
 * Shows video speed options as a list in a drawer popup. setData must run before setItemClick and
 * before the popup is created, since both use the adapter it builds. On creation the list scrolls
 * to the first selected entry and gets the adapter; tapping a row reports its position and closes
 * the popup.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.lxj.xpopup.core.DrawerPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopVideoSpeedBinding
import com.lanritor.video.entity.VideoSpeed
import com.lanritor.video.ui.adapter.VideoSpeedListAdapter

class SelVideoSpeedPop(context: Context) : DrawerPopupView(context) {


    /**
     * In the layout editor the binding wraps the popup directly; at runtime it binds lazily from
     * the pop_root view, which exists only after inflation.
     */
    private val mViewBinding: PopVideoSpeedBinding by if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, PopVideoSpeedBinding>(PopVideoSpeedBinding.bind(this))
    } else {
        LazyViewBindingProperty<ViewGroup, PopVideoSpeedBinding>({ }) { viewGroup ->
            PopVideoSpeedBinding.bind(ViewCompat.requireViewById(viewGroup, R.id.pop_root))
        }
    }

    lateinit var adapter: VideoSpeedListAdapter

    override fun getImplLayoutId(): Int {
        return R.layout.pop_video_speed
    }


    fun setData(list: List<VideoSpeed>) {
        // A new adapter on each call drops any click listener set earlier.
        adapter = VideoSpeedListAdapter()
        adapter.setList(list)
    }


    // 设置单击事件
    fun setItemClick(itemClick: (Int) -> Unit) {
        adapter.setOnItemClickListener { _, _, position ->
            itemClick.invoke(position)
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        var index = -1 // 初始化为-1，表示未找到
        for (i in 0 until adapter.data.size) {
            if (adapter.data[i].sel == true) {
                index = i
                break // 找到第一个符合条件的元素后跳出循环
            }
        }
        // With no selected entry, the list starts at row 0.
        if (index == -1) {
            index = 0
        }
        mViewBinding.rvContent.scrollToPosition(index)
        mViewBinding.rvContent.adapter = adapter

    }

}
