/*
 * Builds a FragmentHomeBinding from the root view that BindingUtils finds by id in a dialog
 * fragment.
 */
package com.lanritor.video.ui.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import binding.BindingUtils
import com.lanritor.video.databinding.FragmentHomeBinding

class DialogHomeBindingFactory(
    private val id: Int
) : kotlin.Function1<Fragment, ViewBinding> {

    override fun invoke(fragment: Fragment): ViewBinding {
        // The cast throws ClassCastException for any fragment that is not a DialogFragment.
        val root = BindingUtils.getRootView(fragment as DialogFragment, id)
        return FragmentHomeBinding.bind(root)
    }
}
