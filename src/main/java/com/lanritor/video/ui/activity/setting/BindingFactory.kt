/*
 * Function object that looks up a view by id in the given activity and binds it as the source
 * manager list binding.
 */
package com.lanritor.video.ui.activity.setting

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import com.lanritor.video.databinding.ActivitySourceManagerListBinding

class BindingFactory(private val id:Int) : (ComponentActivity) -> ActivitySourceManagerListBinding {
    override fun invoke(activity: ComponentActivity): ActivitySourceManagerListBinding {
        // requireViewById throws rather than returning null when no view has this id.
        val view: View = ActivityCompat.requireViewById(activity, id)
        return ActivitySourceManagerListBinding.bind(view)
    }
}
