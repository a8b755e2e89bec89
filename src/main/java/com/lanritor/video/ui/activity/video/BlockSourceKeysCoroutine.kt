/*
 * Blocks the parse sources tied to the current playback and restarts it; the keys go into the
 * blocked set before reloadPlayback runs, so the reload starts with them already in place.
 */
package com.lanritor.video.ui.activity.video

import com.blankj.utilcode.util.u_2
import app.database.DbRepository
import kotlinx.coroutines.CoroutineScope
import util.format

class BlockSourceKeysCoroutine(private val activity: VideoDetailNewActivity) : suspend CoroutineScope.() -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    run()
  }

  /**
   * 屏蔽当前的解析源并重新加载播放
   */
  suspend fun run() {
    activity.setFiltering(true)
    DbRepository.instance.addErrorPlayUrl(activity.currentPlayUrl())
    activity.popParseSources().forEach {
      activity.blockedKeys().add(it.parseKey)
    }
    // A null key on the current detail adds nothing.
    activity.currentDetail().parseSourceKey?.let {
      activity.blockedKeys().add(it)
    }
    u_2.j("屏蔽的key" + activity.blockedKeys().format())
    activity.updateFilterText("")
    activity.reloadPlayback()
  }
}
