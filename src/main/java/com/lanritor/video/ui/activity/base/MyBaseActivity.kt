/*
 * Base activity that adds a lazily created loading dialog, coroutine launch helpers on
 * lifecycleScope and SmartRefreshLayout completion helpers. Each request helper runs a suspend
 * block and sends any Throwable to handleError, which prints the stack trace and logs it through
 * ErrorLogUtil. launchRequest then switches the page's view status, while the callback variants
 * call caller code instead. The runWithLoading variants wrap the block in showLoading and
 * dismissLoading. pageNum and pageSize are public paging state that subclasses manage.
 */
package com.lanritor.video.ui.activity.base

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.od.dialog.LoadingDialog
import com.lanritor.video.errors.ThrowableUtil
import util.ErrorLogUtil
import com.zensatra.base.state.EBaseViewStatus as ViewStatus
import com.zensatra.base.activity.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class MyBaseActivity : BaseActivity() {

    /**
     * Created by the first showLoading or initLoadingDialog call and reused after that; only this
     * class assigns it.
     */
    var loadingDialog: LoadingDialog? = null
        private set

    var pageNum = 1

    var pageSize = 10

    /**
     * Resets the message to the default text before hiding, so a reused dialog starts from that
     * text.
     */
    override fun dismissLoading() {
        updateLoadingText("拼命加载中ψ(｀∇´)ψ")
        loadingDialog?.dismiss()
    }

    override fun showLoading(content: String) {
        // The first call builds the dialog with the given text; later calls only change the
        // message on the existing dialog.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(appContext, content)
        } else {
            updateLoadingText(content)
        }
        loadingDialog?.show()
    }

    /**
     * Builds the dialog without text and stops outside taps from closing it. If showLoading
     * already created the dialog, this does nothing and the outside-touch setting is never
     * applied.
     */
    fun initLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(appContext)
            loadingDialog!!.setCanceledOnTouchOutside(false)
        }
    }

    val isLoadingShowing: Boolean
        get() = loadingDialog?.isShowing == true

    /**
     * On error, a page still in LOADING is replaced by the error view; any other state is left as
     * it is. On success, the content view is shown unless the block itself set ERROR.
     */
    fun launchRequest(block: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                handleError(e)
                if(viewStatus == ViewStatus.LOADING) showErrorView("服务器开小差了,请尝试刷新 /(ㄒoㄒ)/~~")
                // Returning here skips the success branch, so a failed request never switches the
                // error view back to content.
                return@launch
            }

            if (viewStatus != ViewStatus.ERROR) {
                showSuccessView()
            }
        }
    }

    /**
     * errorBlock runs before the error is logged. finallyBlock runs after success or a caught
     * error, but not if errorBlock itself throws.
     */
    fun launchRequestWithCallbacks(block: suspend CoroutineScope.() -> Unit,errorBlock: (Throwable)-> Unit, finallyBlock : () -> Unit) {
        lifecycleScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                errorBlock(e)
                handleError(e)
            }
            finallyBlock()
        }
    }

    // 其它写法：launchScope / launchJob 同 launchRequest
    fun launchScope(block: suspend CoroutineScope.() -> Unit) = launchRequest(block)
    fun launchJob(block: suspend CoroutineScope.() -> Unit) = launchRequest(block)

    /**
     * Errors are only logged. Because the catch absorbs the Throwable, the dialog is dismissed in
     * both outcomes.
     */
    fun runWithLoading(block: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launch {
            showLoading()

            try {
                block()
            } catch (e: Throwable) {
                handleError(e)
            }

            dismissLoading()
        }
    }

    /**
     * On failure the order is failure, log, finaly, then dismiss.
     */
    fun runWithLoadingCallbacks(block: suspend CoroutineScope.() -> Unit,failure: (Throwable)-> Unit, finaly : () -> Unit) {
        lifecycleScope.launch {
            showLoading()

            try {
                block()
            } catch (e: Throwable) {
                failure(e)
                handleError(e)
            }
            finaly()

            dismissLoading()
        }
    }

    fun handleError(throwable: Throwable) {
        throwable.printStackTrace()
        ErrorLogUtil.log(ThrowableUtil.describe(throwable))
    }

    /**
     * The Refreshing state ends the pull-down refresh; any other state is treated as load-more and
     * finished that way.
     */
    open fun finishRefreshing(srl: SmartRefreshLayout?){
        srl ?: return
        if (srl.state == RefreshState.Refreshing) {
            srl.finishRefresh()
        } else {
            srl.finishLoadMore()
        }
    }

    /**
     * Outside a refresh, this marks the list as having no more data instead of finishing the
     * load-more.
     */
    open fun finishRefreshingOrLoadingMore(srl: SmartRefreshLayout?){
        srl ?: return
        if (srl.state == RefreshState.Refreshing) {
            srl.finishRefresh()
        } else {
            srl.setNoMoreData(true)
        }
    }

    fun updateLoadingText(content: String) {
        loadingDialog?.updateMessage(content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
