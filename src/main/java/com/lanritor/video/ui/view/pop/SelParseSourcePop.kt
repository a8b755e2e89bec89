/*
 * Parse-source picker. setData fills the adapter, and onCreate attaches it to the list. A click
 * marks that row alone as selected, reports its position and closes the popup.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopParseSourceBinding
import com.lanritor.video.entity.ParseSourcePopData
import com.lanritor.video.ui.adapter.PopParseSourceListAdapter

/** 选择解析源的弹窗：列出解析源及其解析结果，点击后回调位置 */
class SelParseSourcePop(context: Context) : CenterPopupView(context) {

    private val mViewBinding: PopParseSourceBinding by viewBinding(PopParseSourceBinding::bind, R.id.pop_root)

    val adapter = PopParseSourceListAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.pop_parse_source
    }

    fun setData(list: MutableList<ParseSourcePopData>) {
        adapter.setList(list)
    }

    // 选中一项，其余取消选中
    fun selectItem(index: Int) {
        // For example, index 2 over three items yields sel false, false, true. An index outside
        // the list clears every item.
        adapter.data.forEachIndexed { i, item -> item.sel = i == index }
        adapter.notifyDataSetChanged()
    }

    fun setItemClick(itemClick: (Int) -> Unit) {
        // Selection is updated before the callback, so the adapter data already reflects the
        // choice when the callback runs.
        adapter.setOnItemClickListener { _, _, position ->
            selectItem(position)
            itemClick.invoke(position)
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        mViewBinding.rvContent.adapter = adapter
    }
}
