/*
 * Zero-argument callback that does nothing; registered as the float window's onDismiss handler.
 */
package com.lanritor.video.ui.activity.video

class NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
