package com.lanritor.video.ui.activity.setting

import com.blankj.utilcode.util.b0_2
import com.blankj.utilcode.util.f_2

object LiveSwitchListener : Function1<Boolean, Unit> {
    /**
     * The key must match what MenuSettingActivity reads; refreshMenuSetting follows every write.
     */
    private fun saveLiveEnabled(enabled: Boolean) {
        b0_2.n("wbg.video.menu.bottom.live", enabled)
        f_2.l("refreshMenuSetting")
    }

    override fun invoke(enabled: Boolean) {
        saveLiveEnabled(enabled)
    }
}
