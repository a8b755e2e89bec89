/*
 * Function object that binds the activity's view with the stored id to an
 * ActivityWebSourceEditBinding.
 */
package com.lanritor.video.ui.activity.setting

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import com.lanritor.video.databinding.ActivityWebSourceEditBinding

class WebSourceEditBindingFactory(
    private val id: Int
) : (ComponentActivity) -> ViewBinding {
    override fun invoke(activity: ComponentActivity): ViewBinding {
        // requireViewById throws if the activity holds no view with this id.
        val view = ActivityCompat.requireViewById<View>(activity, id)
        return ActivityWebSourceEditBinding.bind(view)
    }
}
