/*
 * Adds coroutine launching, error logging, a reused loading dialog and refresh completion to the
 * base fragment. Both launch helpers run their block in lifecycleScope and pass any caught
 * Throwable to handleError; only launchSafely wraps the block in the loading dialog.
 */
package com.lanritor.video.ui.fragment.base

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zensatra.base.fragment.BaseFragment
import com.lanritor.video.errors.ThrowableUtil as ErrorParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.od.dialog.LoadingDialog
import util.ErrorLogUtil

abstract class MyBaseFragment : BaseFragment() {


    fun launchInLifecycle(block: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    override fun showLoadingDialog(content: String) {
        // Created once and then reused, so content only applies on the first call; later text
        // changes go through setLoadingMessage.
        loadingDialog = loadingDialog ?: LoadingDialog(hostContext, content)
        loadingDialog?.show()
    }

    var page = 1
    var pageSize = 10


    /**
     * 安全启动协程
     */
    fun launchSafely(block: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launch {
            showLoadingDialog()
            try {
                block()
            } catch (e: Throwable) {
                handleError(e)
            }
            // Reached after success or a caught error alike, since the catch does not rethrow.
            dismissLoading()
        }
    }


    /**
     * 统一处理错误
     */
    fun handleError(throwable: Throwable) {
        ErrorLogUtil.log(ErrorParser.parse(throwable))
        LogUtils.e(throwable.message.toString())
    }

    /**
     * 结束刷新或加载更多
     */
    open fun finishRefreshLoad(srl: SmartRefreshLayout?) {
        srl?.let {
            // A layout in Refreshing state finishes its refresh; any other state finishes
            // load-more; a null layout does nothing.
            if (it.state == RefreshState.Refreshing) it.finishRefresh()
            else it.finishLoadMore()
        }
    }


    /**
     * 更新加载提示文字
     */
    fun setLoadingMessage(content: String) {
        loadingDialog?.updateMessage(content)
    }

    private var loadingDialog: LoadingDialog? = null

    override fun dismissLoading() {
        setLoadingMessage("拼命加载中ψ(｀∇´)ψ")
        loadingDialog?.dismiss()
    }


    open var title: String? = ""

    /** callers written as fragment.setTitle(title) */
    @JvmName("setTitleValue")
    fun setTitle(title: String?) { this.title = title }
}
