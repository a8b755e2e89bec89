/*
 * Parameterless () -> Unit whose invoke has no effect at all.
 */
package com.lanritor.video.ui.activity.setting

object NoopAction : () -> Unit {
    override fun invoke() {
    }
}
