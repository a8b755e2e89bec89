/*
 * Stores the given flag under the traceless-browse preference key through SPStaticUtils.
 */
package com.lanritor.video.ui.fragment

import com.blankj.utilcode.util.SPStaticUtils

object MyFragmentSaveTracelessBrowse : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        SPStaticUtils.put("wbg.video.browse.traceless", p1)
    }
}
