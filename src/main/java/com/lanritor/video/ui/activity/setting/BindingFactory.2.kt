/*
 * Builds the view binding for the web resource manager list screen from a view found by id in a
 * given activity.
 */
package com.lanritor.video.ui.activity.setting

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import com.lanritor.video.databinding.ActivityWebResourceManagerListBinding

class WebResourceManagerListBindingFactory(private val id: Int) : (ComponentActivity) -> ViewBinding {
    override fun invoke(activity: ComponentActivity): ViewBinding {
        // requireViewById throws if the activity has no view with this id, so the bind call always
        // receives a non-null root.
        val root = ActivityCompat.requireViewById<View>(activity, id)
        return ActivityWebResourceManagerListBinding.bind(root)
    }
}
