/*
 * Forwards Aria download start events to a VideoDetailNewActivity; setListener must run before any
 * onTaskStart since obj is lateinit, and a listener of any other type makes the cast throw.
 */
package com.lanritor.video.ui.activity.video

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 * 生成aria代理
 */
class `VideoDetailNewActivity$$DownloadListenerProxy` :
        AptNormalTaskListener<DownloadTask>() {
    private lateinit var obj: VideoDetailNewActivity
    override fun setListener(obj: Any) {
        this.obj = obj as VideoDetailNewActivity;
    }

    override fun onTaskStart(task: DownloadTask) {
        obj.logDownloadTask(task);
    }
}
