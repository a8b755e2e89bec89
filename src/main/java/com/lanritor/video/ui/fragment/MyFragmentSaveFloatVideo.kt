/*
 * Saves the given flag under the float-video preference key through SPStaticUtils.
 */
package com.lanritor.video.ui.fragment

import com.blankj.utilcode.util.SPStaticUtils

object MyFragmentSaveFloatVideo : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        SPStaticUtils.put("wbg.video.float.video", p1)
    }
}
