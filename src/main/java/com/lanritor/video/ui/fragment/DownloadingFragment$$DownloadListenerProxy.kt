/*
 * Adapts Aria's normal-task listener to DownloadingFragment. Aria first passes the registered
 * fragment to setListener, and each callback then forwards its DownloadTask to the matching
 * handle* method. Every callback depends on setListener having run first, because obj is lateinit.
 */
package com.lanritor.video.ui.fragment

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 * Forwards Aria download events to [DownloadingFragment]; Aria locates this class by its name.
 */
class `DownloadingFragment$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {

    /**
     * Reading obj before setListener has assigned it throws UninitializedPropertyAccessException.
     */
    private lateinit var obj: DownloadingFragment

    override fun setListener(listener: Any) {
        obj = listener as DownloadingFragment
    }

    override fun onPre(task: DownloadTask) {
        obj.handlePre(task)
    }

    override fun onTaskCancel(task: DownloadTask) {
        obj.handleTaskCancel(task)
    }

    override fun onTaskComplete(task: DownloadTask) {
        obj.handleTaskComplete(task)
    }

    /**
     * The exception is not passed on, so the fragment treats a failure like any other state
     * change.
     */
    override fun onTaskFail(task: DownloadTask, e: Exception?) {
        obj.handleTaskFail(task)
    }

    override fun onTaskRunning(task: DownloadTask) {
        obj.handleTaskRunning(task)
    }

    override fun onTaskStart(task: DownloadTask) {
        obj.handleTaskStart(task)
    }

    override fun onTaskStop(task: DownloadTask) {
        obj.handleTaskStop(task)
    }

    override fun onWait(task: DownloadTask) {
        obj.handleWait(task)
    }

}
