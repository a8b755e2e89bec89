/*
 * Relays Aria's task callbacks to a DownloadingLayout. setListener stores the layout, and each
 * callback hook then calls the matching handle method with the task.
 */
package com.lanritor.video.ui.view.layout

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

class `DownloadingLayout$$DownloadListenerProxy` :
    AptNormalTaskListener<DownloadTask>() {
    /**
     * Stays null until setListener runs; every hook dereferences it with a non-null assertion.
     */
    private var obj: DownloadingLayout? = null
    override fun setListener(obj: Any?) {
        this.obj = obj as DownloadingLayout?
    }

    override fun onPre(task: DownloadTask) {
        obj!!.handlePre(task)
    }

    override fun onTaskCancel(task: DownloadTask) {
        obj!!.handleCancel(task)
    }

    override fun onTaskComplete(task: DownloadTask) {
        obj!!.handleComplete(task)
    }

    /**
     * The exception is dropped, so handleFail receives only the task.
     */
    override fun onTaskFail(task: DownloadTask, e: Exception?) {
        obj!!.handleFail(task)
    }

    override fun onTaskRunning(task: DownloadTask) {
        obj!!.handleRunning(task)
    }




    override fun onTaskStart(task: DownloadTask) {
        obj!!.handleStart(task)
    }

    override fun onTaskStop(task: DownloadTask) {
        obj!!.handleStop(task)
    }

    override fun onWait(task: DownloadTask) {
        obj!!.handleWait(task)
    }
}
