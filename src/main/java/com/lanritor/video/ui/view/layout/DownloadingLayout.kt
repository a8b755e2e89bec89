/*
 * Shows one download task as a card whose buttons start, stop, resume or delete it through the
 * Aria download manager. The secondary constructor inflates the views, registers the card with
 * Aria, wires the buttons by task id and draws the first state. After that, every Aria callback
 * reaches a handle method, and setData redraws the card from the task's entity. setData ignores
 * entities whose id differs from taskId, and it removes the card from its parent once the task
 * completes or is cancelled.
 */
package com.lanritor.video.ui.view.layout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import app.database.DbRepository
import app.video.parse.loadCover
import com.lanritor.video.ext.showConfirmDialog
import binding.BindingUtils
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.arialyy.aria.core.processor.IVodTsUrlConverter
import com.arialyy.aria.core.task.DownloadTask
import com.arialyy.aria.util.CommonUtil
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.ItemDownloadingBinding
import ext.onClick

class DownloadingLayout(context: Context) : CardView(context) {

    // Binds eagerly in the layout editor, lazily otherwise
    private val mViewBinding: ItemDownloadingBinding by run<ViewBindingProperty<ViewGroup, ItemDownloadingBinding>> {
        // A no-op callback is passed to the lazy delegate, so nothing extra runs when the binding
        // is released.
        val onViewDestroyed = BindingUtils.emptyCallback<ItemDownloadingBinding>()
        val viewBindingDelegate: ViewBindingProperty<ViewGroup, ItemDownloadingBinding> = if (isInEditMode)
            EagerViewBindingProperty(ItemDownloadingBinding.bind(this))
        else
            LazyViewBindingProperty(onViewDestroyed) { viewGroup: ViewGroup ->
                ItemDownloadingBinding.bind(viewGroup)
            }
        viewBindingDelegate
    }
    /**
     * Holds the state of the last entity accepted by setData; it stays null until then.
     */
    var currentState: Int? = null

    /**
     * Assigned only inside setData after the id check, so reading it before the first matching
     * setData throws.
     */
    lateinit var mDownloadEntity: DownloadEntity

    /**
     * One option object is shared by the start, stop and resume buttons; the constructor
     * configures it only on the isM3u8 path.
     */
    val option = M3U8VodOption()

    /**
     * Stays -1 when only the primary constructor runs, so setData then rejects any entity whose id
     * is not -1.
     */
    var taskId: Long = -1L

    var isM3u8 = false

    // Logs the playlist and segment urls and returns the segments unchanged
    class LogTsUrlConverter : IVodTsUrlConverter {
        override fun convert(m3u8Url: String?, tsUrls: MutableList<String>): MutableList<String> {
            LogUtils.e("m3u8地址:" + m3u8Url)
            tsUrls.forEach {
                LogUtils.e("ts地址:" + it)
            }
            return tsUrls
        }
    }

    /**
     * taskId and isM3u8 must be set before the final setData call, because setData compares ids
     * and picks its layout by isM3u8.
     */
    constructor(context: Context, downloadEntity: DownloadEntity) : this(context) {
        LayoutInflater.from(context).inflate(R.layout.item_downloading, this, true)
        // Registers this card so that Aria task callbacks can reach the handle methods;
        // onDetachedFromWindow undoes it.
        Aria.download(this).register()
        // A taskType of 7 turns on the isM3u8 path: segments are merged and each segment list
        // passes through LogTsUrlConverter.
        if (downloadEntity.taskType == 7) {
            isM3u8 = true
            option.merge(true)
            option.setVodTsUrlConvert(LogTsUrlConverter())
        } else {
            isM3u8 = false
        }
        taskId = downloadEntity.id
        // Start calls reTry rather than start, and it is shown only in the fail and fallback
        // states.
        mViewBinding.btnStart.onClick {
            if (isM3u8) {
                Aria.download(context).load(taskId)
                    .m3u8VodOption(option)
                    .reTry()
            } else {
                Aria.download(context).load(taskId)
                    .reTry()
            }
        }
        mViewBinding.btnStop.onClick {
            if (isM3u8) {
                Aria.download(context).load(taskId)
                    .m3u8VodOption(option)
                    .stop()
            } else {
                Aria.download(context).load(taskId)
                    .stop()
            }
        }
        mViewBinding.btnResume.onClick {
            if (isM3u8) {
                Aria.download(context).load(taskId)
                    .m3u8VodOption(option)
                    .resume()
            } else {
                Aria.download(context).load(taskId)
                    .resume()
            }
        }
        // Deletion first cancels the Aria task, then deletes the database row, detaches the card
        // and posts the refresh event.
        mViewBinding.btnDel.onClick {
            context.showConfirmDialog("操作", "确定删除该任务吗") {
                Aria.download(context).load(taskId)
                    .cancel(true)
                var downLoad = DbRepository
                    .findDownLoadByTaskId(taskId)
                DbRepository.removeDownLoad(
                    downLoad!!.id
                )
                (this.parent!! as ViewGroup).removeView(this)
                BusUtils.post("refreshDownLoad")
            }
        }
        setData(downloadEntity)

    }

    /**
     * Each handle method logs its event and passes the task's entity to setData, so every state
     * change redraws this card the same way.
     */
    fun handlePre(task: DownloadTask) {
        LogUtils.e("哈哈哈onPre")
        this.setData(task.entity)
    }

    fun handleCancel(task: DownloadTask) {
        LogUtils.e("哈哈哈onTaskCancel")
        this.setData(task.entity)
    }

    fun handleComplete(task: DownloadTask) {
        LogUtils.e("哈哈哈onTaskComplete")
        this.setData(task.entity)
    }

    fun handleFail(task: DownloadTask) {
        LogUtils.e("哈哈哈onTaskFail")
        setData(task.entity)
    }


    fun handleRunning(task: DownloadTask) {
        LogUtils.e("哈哈哈onTaskRunning")
        setData(task.entity)
    }

    fun handleStart(task: DownloadTask) {
        LogUtils.e("哈哈哈onTaskStart")
        setData(task.entity)
    }

    fun handleStop(task: DownloadTask) {
        LogUtils.e("哈哈哈onTaskStop")
        setData(task.entity)
    }

    fun handleWait(task: DownloadTask) {
        LogUtils.e("哈哈哈onWait")
        setData(task.entity)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Bus registration follows the window attachment, while Aria registration happens only
        // once, in the constructor.
        BusUtils.register(this)
    }

    override fun onDetachedFromWindow() {
        BusUtils.unregister(this)
        Aria.download(this).unRegister()
        super.onDetachedFromWindow()
    }

    fun setData(downloadEntity: DownloadEntity) {
        if (downloadEntity.id != taskId) return
        mDownloadEntity = downloadEntity
        currentState = mDownloadEntity.state
        // The database row may be null, and loadCover then receives a null picture.
        var downloading = DbRepository.findDownLoadByTaskId(taskId)
        mViewBinding.ivImg.loadCover(downloading?.pic)
        mViewBinding.tvName.text = mDownloadEntity.fileName
        // For example, an entity at 3 MB of 10 MB that is not isM3u8 shows the formatted current
        // size, a slash and the formatted total; the isM3u8 path omits the total and hides the
        // time-left field.
        val percents = StringBuilder("已下载:" + CommonUtil.formatFileSize(
            mDownloadEntity.getCurrentProgress().toDouble()
        ))
        if (!isM3u8) {
            percents.append("/" + CommonUtil.formatFileSize(mDownloadEntity.fileSize.toDouble()))
            mViewBinding.tvTimeLeft.visibility = View.VISIBLE
        } else {
            mViewBinding.tvTimeLeft.visibility = View.GONE
        }
        mViewBinding.tvProgress.text = percents.toString()
        mViewBinding.tvTimeLeft.text =
            "剩余时间:" + CommonUtil.formatTime(mDownloadEntity.getTimeLeft())
        mViewBinding.tvPercent.visibility = View.VISIBLE
        mViewBinding.tvPercent.text = mDownloadEntity.getPercent().toString() + "%"
        // All action buttons are hidden first, and then the state branch below reveals at most one
        // of them; delete stays visible.
        mViewBinding.btnWait.visibility = View.GONE
        mViewBinding.btnStart.visibility = View.GONE
        mViewBinding.btnStop.visibility = View.GONE
        mViewBinding.btnResume.visibility = View.GONE
        mViewBinding.btnDel.visibility = View.VISIBLE
        // The chosen branch also yields the status text that is written to tvState after the when
        // ends.
        val text = when (mDownloadEntity.getState()) {
            // The running states show the stop button and display the entity's converted speed as
            // the status text.
            DownloadEntity.STATE_RUNNING, DownloadEntity.STATE_PRE, DownloadEntity.STATE_POST_PRE -> {
                mViewBinding.btnStop.visibility = View.VISIBLE
                var convertSpeed = mDownloadEntity.convertSpeed
                mViewBinding.tvTimeLeft.text = CommonUtil.formatTime(mDownloadEntity.timeLeft)
                convertSpeed
            }
            // Once a task completes, its card is removed from the list, and listeners are told to
            // refresh.
            DownloadEntity.STATE_COMPLETE -> {
                (this.parent!! as ViewGroup).removeView(this)
                BusUtils.post("refreshDownLoad")
                ""
            }
            DownloadEntity.STATE_WAIT -> {
                mViewBinding.btnWait.visibility = View.VISIBLE
                "等待中"
            }
            -1, DownloadEntity.STATE_FAIL ->{
                mViewBinding.btnStart.visibility = View.VISIBLE
                "下载失败(资源出错)"
            }
            DownloadEntity.STATE_STOP -> {
                mViewBinding.btnResume.visibility = View.VISIBLE
                "已停止"
            }
            DownloadEntity.STATE_CANCEL -> {(this.parent!! as ViewGroup).removeView(this)
                BusUtils.post("refreshDownLoad")
                ""}
            else -> {
                mViewBinding.btnStart.visibility = View.VISIBLE
                mViewBinding.tvTimeLeft.text = ""
                 ""
            }
        }
        mViewBinding.tvState.text = text
    }


}
