/*
 * Passes a fixed no-next-episode message to ErrorLogUtil.show.
 */
package com.lanritor.video.ui.activity.video

import util.ErrorLogUtil

/**
 * 无下一集时的回调
 */
class NoNextEpisodeAction : Function0<Unit> {
    override fun invoke() {
        ErrorLogUtil.show("暂无下一集")
    }
}
