/*
 * Builds a FragmentMyBinding for a dialog-hosted fragment by finding its root view with id through
 * BindingUtils.
 */
package com.lanritor.video.ui.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import binding.BindingUtils
import com.lanritor.video.databinding.FragmentMyBinding

class MyFragmentBindDialog(private val id: Int) : Function1<Fragment, ViewBinding> {
    override fun invoke(fragment: Fragment): ViewBinding {
        // The cast throws ClassCastException when the fragment passed in is not a DialogFragment.
        return FragmentMyBinding.bind(
            BindingUtils.getRootView(
                fragment as DialogFragment,
                id
            )
        )
    }
}
