/*
 * Does nothing when invoked, filling any slot that needs a () -> Unit.
 */
package com.lanritor.video.ui.activity.setting

object EmptyAction: () -> Unit {
    override fun invoke() {}
}
