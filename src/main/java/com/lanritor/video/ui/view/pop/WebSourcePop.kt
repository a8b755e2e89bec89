/*
 * Shows a centered list of source strings and passes the tapped one to a caller-supplied callback.
 * The adapter is built and filled from sourceList in onCreate. setItemClick must be called before
 * any row is tapped.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopWebSourceBinding
import com.lanritor.video.ui.adapter.WebSourceAdapter
import ext.singleClick

class WebSourcePop(context: Context, var sourceList: MutableList<String>) : CenterPopupView(context) {

    lateinit var adapter: WebSourceAdapter
    /**
     * Tapping a row before setItemClick runs throws UninitializedPropertyAccessException.
     */
    lateinit var onItemClick: (url: String) -> Unit

    private val mViewBinding: PopWebSourceBinding by viewBinding(PopWebSourceBinding::bind, R.id.pop_root)

    override fun getImplLayoutId(): Int {
        return R.layout.pop_web_source
    }

    override fun onCreate() {
        super.onCreate()
        adapter = WebSourceAdapter()
        // The string is read from the adapter's own data at the tapped position, which matches
        // sourceList as it was loaded in onCreate.
        adapter.setOnItemClickListener { _, _, position ->
            onItemClick.invoke(adapter.data[position])
        }
        mViewBinding.rvContent.adapter = adapter
        adapter.setList(sourceList)
        mViewBinding.ivClose.singleClick {
            dismiss()
        }
    }

    fun setItemClick(itemClick: (url: String) -> Unit) {
        this.onItemClick = itemClick
    }
}
