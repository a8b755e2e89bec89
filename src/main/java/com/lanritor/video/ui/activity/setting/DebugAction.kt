/*
 * Parameterless action that only logs "debug" through ErrorLogUtil when invoked.
 */
package com.lanritor.video.ui.activity.setting

import util.ErrorLogUtil

object DebugAction : () -> Unit {
    override fun invoke() {
        ErrorLogUtil.log("debug")
    }
}
