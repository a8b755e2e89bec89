/*
 * Stores the float-video preference on every change of its switch.
 */
package com.lanritor.video.ui.fragment

import com.blankj.utilcode.util.SPStaticUtils

internal val FloatVideoSwitchListener: (Boolean) -> Unit = { isChecked ->
    SPStaticUtils.put("wbg.video.float.video", isChecked)
}
