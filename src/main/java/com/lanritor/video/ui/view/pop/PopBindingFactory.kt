/*
 * Finds the view with the stored id inside the given view group and binds it as a pop search video
 * layout.
 */
package com.lanritor.video.ui.view.pop

import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding

import com.lanritor.video.databinding.PopSearchVideoBinding

class PopBindingFactory(private val id: Int) : (ViewGroup) -> ViewBinding {
    override fun invoke(viewGroup: ViewGroup): ViewBinding {
        // requireViewById throws rather than returning null if no descendant has this id.
        val viewById: View = ViewCompat.requireViewById(viewGroup, id)
        return PopSearchVideoBinding.bind(viewById)
    }
}
