/*
 * Shows each unfinished Aria download as one DownloadingLayout row, and switches between the
 * empty-state container llEmpty and the row container llDynamic. loadData registers the fragment
 * with Aria and builds the rows once. After that, the listener proxy calls a handle* method for
 * each task event, and each one passes the task's entity to updateEntityView, which redraws the
 * row with the same task id. refreshData applies the same visibility rule from the current row
 * count.
 */
package com.lanritor.video.ui.fragment

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.FragmentDownloadingBinding
import com.lanritor.video.ui.fragment.base.MyBaseFragment
import com.lanritor.video.ui.view.layout.DownloadingLayout
import douban.fetch.PlayerParams

class DownloadingFragment : MyBaseFragment() {
    companion object {
        init { ext.busSubscriber("refreshDownLoad", DownloadingFragment::class.java, "refreshData") }

        /**
         * Sets the title on the fragment directly and also stores it in the arguments bundle.
         */
        fun newInstance(title: String): DownloadingFragment {
            val args = Bundle()
            val fragment = DownloadingFragment()
            fragment.title = title
            args.putString("", title)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Bound to the R.id.main_root view inside the layout that getLayoutId supplies.
     */
    private val mViewBinding by viewBinding(FragmentDownloadingBinding::bind, R.id.main_root)

    override fun getLayoutId(): Int {
        return R.layout.fragment_downloading
    }

    override fun initView() {

    }

    override fun initListener() {

    }

    fun initObserver() {

    }

    /**
     * Rows are created only here, so a task started later has no row, and updateEntityView skips
     * its events.
     */
    override fun loadData() {
        Aria.download(this).register()
        val allNotCompleteTask = Aria.download(this).allNotCompleteTask

        // A null list and an empty list both show the empty view.
        if (allNotCompleteTask == null || allNotCompleteTask.isEmpty()) {
            mViewBinding.llEmpty.visibility = View.VISIBLE
            mViewBinding.llDynamic.visibility = View.GONE
            mViewBinding.llEmpty.addView(PlayerParams.createEmptyView(mContext))
        } else {
            mViewBinding.llEmpty.visibility = View.GONE
            mViewBinding.llDynamic.visibility = View.VISIBLE
        }

        // The safe call skips the loop when Aria returns null.
        allNotCompleteTask?.forEach {
            mViewBinding.llDynamic.addView(DownloadingLayout(mContext, it))
        }
    }

    override fun lazyLoad() {

    }

    /**
     * Each handler logs its event and then refreshes the row for task.entity, so every event type
     * redraws the row the same way.
     */
    fun handlePre(task: DownloadTask){
        LogUtils.e("啦啦啦onPre")
        updateEntityView(task.entity)
    }
    fun handleTaskCancel(task: DownloadTask){
        LogUtils.e("啦啦啦onTaskCancel")
        updateEntityView(task.entity)
    }
    fun handleTaskComplete(task: DownloadTask){
        LogUtils.e("啦啦啦onTaskComplete")
        updateEntityView(task.entity)
    }
    fun handleTaskFail(task: DownloadTask){
        LogUtils.e("啦啦啦onTaskFail")
        updateEntityView(task.entity)
    }
    fun handleTaskRunning(task: DownloadTask){
        LogUtils.e("啦啦啦onTaskRunning")
        updateEntityView(task.entity)
    }
    fun handleTaskStart(task: DownloadTask){
        LogUtils.e("啦啦啦onTaskStart")
        updateEntityView(task.entity)
    }
    fun handleTaskStop(task: DownloadTask){
        LogUtils.e("啦啦啦onTaskStop")
        updateEntityView(task.entity)
    }
    fun handleWait(task: DownloadTask){
        LogUtils.e("啦啦啦onWait")
        updateEntityView(task.entity)
    }

    /**
     * Every child of llDynamic is cast to DownloadingLayout, so any other view type there throws
     * ClassCastException. For example, with rows for ids 3, 5 and 7, an entity with id 5 updates
     * only the middle row. Rows that share an id are all updated.
     */
    fun updateEntityView(entity: DownloadEntity) {
        if (mViewBinding.llDynamic.childCount > 0) {
            mViewBinding.llEmpty.visibility = View.GONE
            mViewBinding.llDynamic.visibility = View.VISIBLE
            // last row first: a row that completes removes itself from llDynamic
            for (index in mViewBinding.llDynamic.childCount - 1 downTo 0) {
                val child = mViewBinding.llDynamic.getChildAt(index)
                val tL = child as DownloadingLayout
                if (tL.taskId == entity.id) {
                    tL.setData(entity)
                }
            }
        } else {
            mViewBinding.llEmpty.visibility = View.VISIBLE
            // The empty view is added only when llEmpty has no child, so repeated calls with no
            // rows don't stack empty views.
            if (mViewBinding.llEmpty.childCount <= 0) {
                mViewBinding.llEmpty.addView(PlayerParams.createEmptyView(mContext))
            }
            mViewBinding.llDynamic.removeAllViews()
            mViewBinding.llDynamic.visibility = View.GONE
        }
    }


    /**
     * Applies the same visibility rule as updateEntityView but leaves the rows' data untouched.
     */
    fun refreshData() {
        if (mViewBinding.llDynamic.childCount > 0) {
            mViewBinding.llEmpty.visibility = View.GONE
            mViewBinding.llDynamic.visibility = View.VISIBLE
        } else {
            mViewBinding.llEmpty.visibility = View.VISIBLE
            if (mViewBinding.llEmpty.childCount <= 0) {
                mViewBinding.llEmpty.addView(PlayerParams.createEmptyView(mContext))
            }
            mViewBinding.llDynamic.removeAllViews()
            mViewBinding.llDynamic.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {

    }
}
