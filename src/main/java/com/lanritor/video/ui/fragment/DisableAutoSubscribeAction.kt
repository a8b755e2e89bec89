/*
 * Turns auto-subscribe off, then refreshes the fragment after a subscription is added.
 */
package com.lanritor.video.ui.fragment

import com.blankj.utilcode.util.SPStaticUtils

class DisableAutoSubscribeAction(private val fragment: MyFragment) : () -> Unit {
    override fun invoke() {
        SPStaticUtils.put("wbg.video.auto.subscribe", false)
        fragment.refreshData()
    }
}
