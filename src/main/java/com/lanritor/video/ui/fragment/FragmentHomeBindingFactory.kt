/*
 * Binds FragmentHomeBinding to the child view with the given id inside a fragment's created view.
 */
package com.lanritor.video.ui.fragment

import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lanritor.video.databinding.FragmentHomeBinding

/**
 * [Fragment] 获取 [ViewBinding] - HomeBinding - 工厂
 */
class FragmentHomeBindingFactory(
    private val id: Int
) : kotlin.Function1<Fragment, ViewBinding> {

    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws before the fragment's view exists, and requireViewById throws when no
        // view has this id.
        val view = ViewCompat.requireViewById<View>(fragment.requireView(), id)
        return FragmentHomeBinding.bind(view)
    }
}
