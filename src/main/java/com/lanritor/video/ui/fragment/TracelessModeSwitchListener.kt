/*
 * Writes the traceless browsing preference whenever the attached switch changes.
 */
package com.lanritor.video.ui.fragment

import com.blankj.utilcode.util.SPStaticUtils

internal val TracelessModeSwitchListener: (Boolean) -> Unit = { isChecked ->
    SPStaticUtils.put("wbg.video.browse.traceless", isChecked)
}
