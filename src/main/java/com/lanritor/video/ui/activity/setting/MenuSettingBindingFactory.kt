/*
 * Builds the menu-setting screen's view binding from the activity's view with the given id, and
 * throws when no such view exists.
 */
package com.lanritor.video.ui.activity.setting

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import com.lanritor.video.databinding.ActivityMenuSettingBinding

class MenuSettingBindingFactory(
    private val id: Int,
) : (ComponentActivity) -> ActivityMenuSettingBinding {

    override fun invoke(activity: ComponentActivity): ActivityMenuSettingBinding {
        return ActivityMenuSettingBinding.bind(ActivityCompat.requireViewById(activity, id))
    }
}
