/*
 * A function object that, given a parent ViewGroup, finds the view with the stored id and binds it
 * as PopEditVodSourceBinding.
 */
package com.lanritor.video.ui.view.pop

import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.lanritor.video.databinding.PopEditVodSourceBinding

/**
 * 通过ID创建ViewBinding
 */
class ViewBindingByIdFactory(private val id: Int) :
    (ViewGroup) -> ViewBinding {
    override fun invoke(viewGroup: ViewGroup): ViewBinding {
        // requireViewById throws if no view with this id exists, instead of returning null.
        return PopEditVodSourceBinding.bind(ViewCompat.requireViewById(viewGroup, id))
    }

}
