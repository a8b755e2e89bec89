/*
 * Binds FragmentMyBinding from the fragment's root view by id. requireView and requireViewById
 * throw when the view does not exist yet or lacks that id.
 */
package com.lanritor.video.ui.fragment

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.lanritor.video.databinding.FragmentMyBinding

// fragment统一用这个创建绑定
class ViewBindingFactory(private val id: Int) : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): FragmentMyBinding {
        return FragmentMyBinding.bind(ViewCompat.requireViewById(fragment.requireView(), id))
    }
}
