/*
 * Parameterless action that only logs a fixed message via ErrorLogUtil.
 */
package com.lanritor.video.ui.activity.setting

import util.ErrorLogUtil

object ImportAction : () -> Unit {
    override fun invoke() {
        ErrorLogUtil.log("导入")
    }
}
