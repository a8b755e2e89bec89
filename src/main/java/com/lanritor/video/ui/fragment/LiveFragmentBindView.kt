/*
 * Builds a FragmentLiveBinding from the view with id inside the fragment's own view.
 */
package com.lanritor.video.ui.fragment

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lanritor.video.databinding.FragmentLiveBinding

class LiveFragmentBindView(private val id: Int) : Function1<Fragment, ViewBinding> {
    override fun invoke(fragment: Fragment): ViewBinding {
        // Both requireView and requireViewById throw instead of returning null, so this call needs
        // an existing view that contains id.
        return FragmentLiveBinding.bind(
            ViewCompat.requireViewById(
                fragment.requireView(),
                id
            )
        )
    }
}
