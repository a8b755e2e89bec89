/*
 * Binds FragmentMyBinding for a dialog by finding the view with the given id through
 * ViewBindingUtils. The cast throws ClassCastException for a fragment that is not a
 * DialogFragment.
 */
package com.lanritor.video.ui.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import viewbinding.ViewBindingUtils

import com.lanritor.video.databinding.FragmentMyBinding

// 弹窗用这个创建绑定
class DialogBindingFactory(private val id: Int) : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): FragmentMyBinding {
        return FragmentMyBinding.bind(ViewBindingUtils.requireViewById(fragment as DialogFragment, id))
    }
}
