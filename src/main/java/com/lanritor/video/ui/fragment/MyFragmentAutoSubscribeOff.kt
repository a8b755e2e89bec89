/*
 * Sets the auto-subscribe preference to false, then refreshes the fragment.
 */
package com.lanritor.video.ui.fragment

import com.blankj.utilcode.util.SPStaticUtils

class MyFragmentAutoSubscribeOff(private val fragment: MyFragment) : Function0<Unit> {
    override fun invoke() {
        // The write comes before refreshData, so a refresh that reads this key sees false.
        SPStaticUtils.put("wbg.video.auto.subscribe", false)
        fragment.refreshData()
    }
}
