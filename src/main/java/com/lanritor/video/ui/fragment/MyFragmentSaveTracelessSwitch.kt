/*
 * Writes the flag to the same key as MyFragmentSaveTracelessBrowse, so both callbacks share one
 * stored value.
 */
package com.lanritor.video.ui.fragment

import com.blankj.utilcode.util.SPStaticUtils

object MyFragmentSaveTracelessSwitch : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        SPStaticUtils.put("wbg.video.browse.traceless", p1)
    }
}
