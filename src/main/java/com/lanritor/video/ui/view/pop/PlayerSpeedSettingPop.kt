/*
 * Shows a centered list of playback speeds, scrolls to the first entry marked selected, and passes
 * the tapped position to a caller callback before closing. The caller must call setData before
 * setItemClick, because setData builds a fresh adapter that the click listener is attached to.
 * Both must run before the popup is shown so that onCreate finds the adapter initialised.
 */
package com.lanritor.video.ui.view.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import com.lxj.xpopup.core.CenterPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopPlayerSpeedBinding
import com.lanritor.video.entity.VideoSpeed
import com.lanritor.video.ui.adapter.PlayerSpeedListAdapter

class PlayerSpeedSettingPop(context: Context) : CenterPopupView(context) {


    // In edit mode the popup itself is bound; otherwise the binding is created lazily from the popup root
    private val viewBindingDelegate: ViewBindingProperty<PlayerSpeedSettingPop, PopPlayerSpeedBinding> =
        if (isInEditMode) {
            EagerViewBindingProperty(PopPlayerSpeedBinding.bind(this))
        } else {
            LazyViewBindingProperty<ViewGroup, PopPlayerSpeedBinding>({ }) { viewGroup ->
                PopPlayerSpeedBinding.bind(ViewCompat.requireViewById(viewGroup, R.id.pop_root))
            }
        }
    /**
     * This is resolved on first access in onCreate by looking up pop_root in the inflated layout,
     * and requireViewById throws if that view is not found.
     */
    private val mViewBinding: PopPlayerSpeedBinding by viewBindingDelegate

    lateinit var adapter: PlayerSpeedListAdapter

    override fun getImplLayoutId() = R.layout.pop_player_speed



    @SuppressLint("NotifyDataSetChanged")

    override fun onCreate() {
        super.onCreate()

        // sel is compared with true, so a null flag counts as unselected; for example, flags
        // false, null, true give index 2.
        var targetIndex = adapter.data.indexOfFirst { it.sel == true }

        // With no selected entry, or with an empty list, indexOfFirst returns -1, and the list
        // falls back to its top.
        if (targetIndex == -1) {
            targetIndex = 0
        }

        mViewBinding.rvContent.scrollToPosition(targetIndex)

        mViewBinding.rvContent.adapter = adapter
    }

    fun setData(list: List<VideoSpeed>) {
        adapter = PlayerSpeedListAdapter()
        adapter.setList(list)
    }

    fun setItemClick(itemClick: (Int) -> Unit){
        adapter.setOnItemClickListener { _, _, position ->
            itemClick.invoke(position)
            // The caller's callback receives the position before dismiss() runs.
            dismiss()
        }
    }
}
