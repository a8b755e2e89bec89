package com.lanritor.video.ui.activity.setting

/**
 * Callback that does nothing, for places that need a no-argument function.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
