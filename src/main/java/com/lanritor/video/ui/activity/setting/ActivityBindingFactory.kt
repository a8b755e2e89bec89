/*
 * Builds the parse-manager list view binding for an activity by finding an existing view with the
 * given id and binding it; the binding type does not depend on the id.
 */
package com.lanritor.video.ui.activity.setting

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import com.lanritor.video.databinding.ActivityParseManagerListBinding

class ActivityBindingFactory(
    private val viewId: Int,
) : (ComponentActivity) -> ViewBinding {
    override fun invoke(activity: ComponentActivity): ViewBinding {
        val root = ActivityCompat.requireViewById<View>(activity, viewId)
        return ActivityParseManagerListBinding.bind(root)
    }
}
