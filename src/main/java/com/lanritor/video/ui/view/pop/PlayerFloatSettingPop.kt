/*
 * Lists float modes in a centered popup, reports the tapped row's position to a caller's callback,
 * then dismisses. setData must run before setItemClick and before the popup is created, because
 * both use the adapter that setData creates.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import com.lxj.xpopup.core.CenterPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopPlayerFloatBinding
import com.lanritor.video.entity.VideoFloatMode
import com.lanritor.video.ui.adapter.PlayerFloatListAdapter

class PlayerFloatSettingPop(context: Context) : CenterPopupView(context) {

    private val mViewBinding: PopPlayerFloatBinding
        get() = bindingDelegate.getValue(this, this::mViewBinding)
    private val bindingDelegate: ViewBindingProperty<ViewGroup, PopPlayerFloatBinding> =
        if (isInEditMode) {
            EagerViewBindingProperty(PopPlayerFloatBinding.bind(this))
        } else {
            LazyViewBindingProperty({ }) { viewGroup: ViewGroup ->
                PopPlayerFloatBinding.bind(ViewCompat.requireViewById(viewGroup, R.id.pop_root))
            }
        }

    /**
     * Calling setData again replaces this adapter and drops any click listener set on the old one.
     */
    lateinit var adapter:PlayerFloatListAdapter

    override fun getImplLayoutId(): Int = R.layout.pop_player_float
    override fun onCreate() {
        super.onCreate()
        // Throws if setData was not called first, since the lateinit adapter is still unset.
        mViewBinding.rvContent.adapter  = adapter
    }

    fun setData(list: List<VideoFloatMode>){
        adapter = PlayerFloatListAdapter()
        adapter.setList(list)
    }

    fun setItemClick(itemClick: (index: Int) -> Unit){
        adapter.setOnItemClickListener { _, _, position ->
            itemClick(position)
            dismiss()
        }
    }
}
