/*
 * Builds the video detail screen's view binding by acting as a function from a ComponentActivity
 * to a ViewBinding, binding the view found under the given id.
 */
package com.lanritor.video.ui.activity.video

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import com.lanritor.video.databinding.ActivityVideoDetailNewBinding

class ActivityBindingFactory(
    private val viewId: Int
) : (ComponentActivity) -> ViewBinding {
    /**
     * requireViewById throws if the activity holds no view with viewId, so this must run after the
     * content view is set.
     */
    override fun invoke(activity: ComponentActivity): ViewBinding =
        ActivityVideoDetailNewBinding.bind(
            ActivityCompat.requireViewById(activity, viewId)
        )
}
