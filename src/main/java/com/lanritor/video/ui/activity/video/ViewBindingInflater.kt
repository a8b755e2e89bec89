/*
 * Finds the root view by the given id and binds it as the local video detail page's binding.
 */
package com.lanritor.video.ui.activity.video

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import com.lanritor.video.databinding.ActivityVideoDetailLocalBinding

/**
 * 按根视图 id 绑定页面布局
 */
class ViewBindingInflater(private val viewId: Int) : Function1<ComponentActivity, ViewBinding> {
    override fun invoke(activity: ComponentActivity): ViewBinding {
        // Throws IllegalArgumentException if no view has this id, so the content view must already
        // be set.
        val root = ActivityCompat.requireViewById<View>(activity, viewId)
        return ActivityVideoDetailLocalBinding.bind(root)
    }
}
