/*
 * Builds a search-result view binding for an activity by finding its view with the given id, so it
 * can be passed wherever an activity-to-binding function is expected.
 */
package com.lanritor.video.ui.activity.search

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import com.lanritor.video.databinding.ActivitySearchResultBinding

class ActivityBindingFactory(private val id: Int) :
    (ComponentActivity) -> ViewBinding {
    override fun invoke(activity: ComponentActivity): ViewBinding {
        return ActivitySearchResultBinding.bind(ActivityCompat.requireViewById<View>(activity, id))
    }
}
