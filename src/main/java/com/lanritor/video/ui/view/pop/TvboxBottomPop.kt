/*
 * Shows the saved TvBox subscription URLs from DbRepository in a bottom popup and lets the user
 * copy, re-pull, delete, clear or add them. Every change ends in setupAdapter, which builds a
 * fresh TvboxUrlAdapter and reloads the list from the database. New URLs come from an input dialog
 * and are checked before parseAndSubscribe loads them in a coroutine behind a loading dialog.
 * Deleting a subscription removes every record keyed by its URL, plus its local spider file.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.RegexUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopTvboxSubscribeBinding
import com.lanritor.video.dbentity.DbTvBox
import com.lanritor.video.ui.adapter.TvboxUrlAdapter
import com.lanritor.video.ext.ConfirmDialogs
import app.database.DbRepository
import com.od.dialog.LoadingDialog
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup
import app.spider.TvboxConfigLoader
import util.ErrorLogUtil

class TvboxBottomPop(context: Context) : BottomPopupView(context) {

    lateinit var mAdapter: TvboxUrlAdapter
    /**
     * In edit mode the binding is built at once on this view; otherwise it is bound lazily by
     * finding pop_root inside the view root, so mViewBinding should be read only after the layout
     * is inflated, as in onCreate.
     */
    private val viewBindingDelegate: ViewBindingProperty<ViewGroup, PopTvboxSubscribeBinding> = if (isInEditMode) {
        EagerViewBindingProperty(PopTvboxSubscribeBinding.bind(this))
    } else {
        LazyViewBindingProperty({}) { viewRoot: ViewGroup ->
            PopTvboxSubscribeBinding.bind(ViewCompat.requireViewById(viewRoot, R.id.pop_root))
        }
    }
    private val mViewBinding: PopTvboxSubscribeBinding by viewBindingDelegate

    /**
     * Runs after the popup's own dismissal handling. The default does nothing.
     */
    var onDismiss: () -> Unit = {}

    /** MyFragment 写作 setOnDismiss(…) / showUrlInputDialogWithDefaults(onDismiss = …) */
    @JvmName("onDismissWith")
    fun setOnDismiss(action: () -> Unit) { onDismiss = action }

    /**
     * The lambda becomes the success callback of the URL dialog, not a dismissal handler. It runs
     * only after a subscription succeeds.
     */
    fun showUrlInputDialogWithDefaults(onDismiss: () -> Unit) = showUrlInputDialog(callback = onDismiss)

    override fun onCreate() {
        super.onCreate()
        // Fills the list before the header buttons are wired. Both steps go through the binding,
        // which is ready by now.
        setupAdapter()
        mViewBinding.apply {
            ivClear.setOnClickListener { onClearClick(it) }
            ivAdd.setOnClickListener { onAddClick(it) }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismiss.invoke()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_tvbox_subscribe
    }

    fun clearAllSources() {
        val tvBoxes = DbRepository.findTvBoxes()
        // With no saved subscriptions, no confirmation is shown.
        if (tvBoxes.isNullOrEmpty()) return
        ConfirmDialogs.show(context, "确认清除所有订阅源吗", "") {
            // Works on the list read before the dialog opened, so rows added while it was open are
            // kept.
            for (tvBox in tvBoxes) {
                deleteSource(tvBox)
            }
            setupAdapter()
        }
    }

    /**
     * Each delete keys on url. A null url throws at the first call, before anything has been
     * removed.
     */
    fun deleteSource(dbTvBox: DbTvBox) {
        val r = DbRepository
        r.deleteVideoSourcesByTvBoxUrl(dbTvBox.url!!)
        r.deleteParseSourcesByTvBoxUrl(dbTvBox.url!!)
        // The spider file is removed only if it exists at localSpiderPath.
        if (FileUtils.isFileExists(dbTvBox.localSpiderPath)) {
            FileUtils.delete(dbTvBox.localSpiderPath)
        }
        r.deleteTvBox(dbTvBox)
        r.deleteTvBoxContent(dbTvBox.url!!)
    }

    fun setupAdapter() {
        // A new adapter is made on each refresh. Its constructor lambda lets the adapter start a
        // full reload too.
        mAdapter = TvboxUrlAdapter { setupAdapter() }
        mAdapter.addChildClickViewIds(
            R.id.tv_url, R.id.iv_cloud_pull, R.id.iv_delete,
        )
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onChildClick(adapter, view, position)
        }
        mViewBinding.rvContent.adapter = mAdapter
        loadSubscriptions()
    }

    private fun onChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.tv_url -> {
                // position indexes the current adapter's data, which setupAdapter replaces after
                // each change.
                val dbTvBox = mAdapter.data[position] as DbTvBox
                ClipboardUtils.copyText(dbTvBox.url)
                ErrorLogUtil.showToast("已复制到粘贴板")
            }

            R.id.iv_cloud_pull -> {
                val dbTvBox = mAdapter.data[position] as DbTvBox
                val url = dbTvBox.url!!
                parseAndSubscribe(url) {
                    setupAdapter()
                }
            }

            R.id.iv_delete -> {
                ConfirmDialogs.show(context, "确认删除该条记录吗", "") {
                    // The row is looked up when the user confirms, not when delete is tapped.
                    val dbTvBox = mAdapter.data[position] as DbTvBox
                    deleteSource(dbTvBox)
                    setupAdapter()
                }
            }
        }
    }

    private fun onClearClick(view: View) {
        clearAllSources()
    }

    private fun onAddClick(view: View) {
        showUrlInputDialog {
            // 添加成功后刷新列表
            setupAdapter()
        }
    }

    fun showUrlInputDialog(
        dbTvBox: DbTvBox? = null,
        callback: () -> Unit,
    ) {
        // Pre-fills the field with the given box's URL. Without one, the field starts blank.
        val str = dbTvBox?.url ?: ""
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .asInputConfirm(
                "订阅TvBox", "请输入导入的url地址", str.toString(),
                "",
                { u -> onUrlEntered(callback, u) },
                { onUrlCancelled() },
                0
            )
            .show()
    }

    private fun onUrlEntered(
        callback: () -> Unit,
        u: String?
    ) {
        // Empty or null input stops with a toast. Input that is not a valid URL stops at the next
        // check.
        if (u.isNullOrEmpty()) {
            ErrorLogUtil.showToast("地址不能为空")
            return
        }
        if (!RegexUtils.isURL(u)) {
            ErrorLogUtil.showToast("请输入正确的url地址")
            return
        }
        parseAndSubscribe(u, callback)
        // parseAndSubscribe only launches a coroutine, so the keyboard is hidden before the
        // subscription finishes.
        ErrorLogUtil.hideKeyboard(context)
    }

    private fun onUrlCancelled() {
        ErrorLogUtil.hideKeyboard(context)
    }

    fun loadSubscriptions() {
        val tvBoxes = DbRepository.findTvBoxes()
        mAdapter.setList(tvBoxes)
    }

    fun parseAndSubscribe(url: String, callback: () -> Unit) {
        // Runs in the popup's lifecycle scope, so the work is tied to the popup's lifecycle.
        lifecycleScope.launch {
            val l = LoadingDialog(context, "开始解析url")
            l.setCanceledOnTouchOutside(false)
            l.show()
            try {
                val loader = TvboxConfigLoader.attachDialog(l)
                loader.subscribe(url)
                // The callback runs only when subscribe returns normally. Any Throwable is shown
                // as a toast instead.
                callback()
            } catch (e: Throwable) {
                e.printStackTrace()
                ErrorLogUtil.showToast("订阅失败" + e.message)
            }
            // Reached on both success and failure, so the loading dialog always closes.
            l.dismiss()
        }
    }
}
