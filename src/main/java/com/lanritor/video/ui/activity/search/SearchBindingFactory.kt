/*
 * Builds the search screen's view binding from the activity's view with the given id.
 */
package com.lanritor.video.ui.activity.search

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import com.lanritor.video.databinding.ActivitySearchVideoBinding

class SearchBindingFactory(
    private val id: Int,
) : (ComponentActivity) -> ViewBinding {

    override fun invoke(activity: ComponentActivity): ViewBinding {
        // Throws when the activity has no view with this id.
        return ActivitySearchVideoBinding.bind(ActivityCompat.requireViewById(activity, id))
    }
}
