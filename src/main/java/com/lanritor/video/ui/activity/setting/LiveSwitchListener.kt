/*
 * Saves the live menu switch state under its preference key and posts a refreshMenuSetting event.
 */
package com.lanritor.video.ui.activity.setting

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.BusUtils
object LiveSwitchListener : Function1<Boolean, Unit> {
    private fun saveLiveEnabled(enabled: Boolean) {
        SPStaticUtils.put("wbg.video.menu.bottom.live", enabled)
        // The event is posted after the write so subscribers read the new value.
        BusUtils.post("refreshMenuSetting")
    }

    override fun invoke(enabled: Boolean) {
        saveLiveEnabled(enabled)
    }
}
