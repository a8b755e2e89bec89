/*
 * Shows the saved live-source URLs from DbRepository in a bottom sheet and lets the user copy,
 * re-pull, delete, enable or add them. Each change writes to DbRepository first, then re-reads the
 * list into the adapter, so the database is the only source of what is shown. Subscribing and
 * toggling run in lifecycleScope behind a loading dialog that cannot be closed by tapping outside
 * it. After a successful re-pull or toggle, the "resetLiveData" bus event is posted.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.BottomPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopLiveSubscribeBinding
import com.lanritor.video.dbentity.DbLive
import com.lanritor.video.ui.adapter.LiveUrlAdapter
import app.database.DbRepository
import com.lanritor.video.ext.showConfirmDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.live.LiveSourceLoader
import toast.showToast
import com.od.dialog.LoadingDialog
import com.lxj.xpopup.XPopup

class LiveBottomPop(context: Context, thisX: Any) : BottomPopupView(context) {

    lateinit var mContext: Context
    lateinit var mThis: Any
    lateinit var mAdapter: LiveUrlAdapter
    /**
     * Bound to R.id.pop_root inside pop_live_subscribe, so it is usable only once that layout is
     * inflated, from onCreate on.
     */
    private val mViewBinding: PopLiveSubscribeBinding by viewBinding(PopLiveSubscribeBinding::bind, R.id.pop_root)

    init {
        mContext = context
        mThis = thisX
    }

    override fun onCreate() {
        super.onCreate()
        // 列表
        setupAdapter()

        mViewBinding.ivClear.setOnClickListener {
            clearAll()
        }
        mViewBinding.ivAdd.setOnClickListener {
            chooseFile { setupAdapter() }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_live_subscribe
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs the caller's action after the base dismissal; by default it does nothing.
        onDismiss.invoke()
    }
    var onDismiss: () -> Unit = {}

    /** MyFragment 写作 setOnDismiss { … } */
    @JvmName("onDismissWith")
    fun setOnDismiss(action: () -> Unit) { onDismiss = action }


    /**
     * Does nothing when no lives are stored; otherwise asks for confirmation, then clears them and
     * rebuilds the list.
     */
    fun clearAll() {
        val lives = DbRepository.findLives()
        if (!lives.isNullOrEmpty()) {
            context.showConfirmDialog(
                "确认清除所有直播源吗",
                "",
            ) {
                DbRepository.clearLiveData()
                setupAdapter()
            }
        }
    }

    fun deleteUrl(liveUrl: String) {
        DbRepository.deleteLiveContent(liveUrl)
        setupAdapter()
    }

    fun setupAdapter() {
        // A new adapter with new listeners replaces the old one on every call, since each change
        // calls this method again.
        mAdapter = LiveUrlAdapter { item, isChecked ->
            toggleLive(item, isChecked)
        }
        mAdapter.addChildClickViewIds(R.id.tv_url, R.id.iv_cloud_pull, R.id.iv_delete)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_url -> {
                    // Assumes every stored item has a url; a null url makes !! throw.
                    val url = mAdapter.data[position].url!!
                    ClipboardUtils.copyText(url)
                    "已复制到粘贴板".showToast()
                }

                R.id.iv_cloud_pull -> {
                    mAdapter.data[position].url!!.let {
                        // The refresh and bus post run only if loading the URL succeeds.
                        subscribeUrl(it) {
                            loadLiveUrls()
                            BusUtils.post("resetLiveData")
                        }
                    }
                }

                R.id.iv_delete -> {
                    context.showConfirmDialog("确认删除该条记录吗", "") {
                        // The item is looked up by position when the user confirms, not when the
                        // icon is tapped.
                        val url = mAdapter.data[position].url!!
                        deleteUrl(url)
                    }
                }
            }
        }

        mViewBinding.rvContent.adapter = mAdapter

        loadLiveUrls()
    }

    fun chooseFile(callback: () -> Unit) {
        // Both paths feed the URL to subscribeUrl and then close this input popup; callback runs
        // only after a successful load.
        val popup = CommonInputFilePop(context, mThis, null)
        popup.onChooseFile = {
            subscribeUrl(it, callback)
            popup.dismiss()
        }
        popup.saveCallback = { name, url ->
            if (name?.isNotEmpty() == true) { // the entered name is not used
            }
            subscribeUrl(url, callback)
            popup.dismiss()
        }
        XPopup.Builder(context)
            .asCustom(popup).show()
    }

    private fun loadLiveUrls() {
        val data = DbRepository.findLives()
        mAdapter.setList(data)
    }

    fun subscribeUrl(url: String, callback: () -> Unit) {
        lifecycleScope.launch {
            val dialog = LoadingDialog(context, "开始解析url")
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()

            runCatching {
                // If loadFromUrl throws, callback is skipped and a toast shows the error message.
                LiveSourceLoader.attachDialog(dialog).loadFromUrl(url)
                callback()
            }.onFailure {
                it.printStackTrace()
                "订阅失败${it.message}".showToast()
            }

            // Reached after both success and failure, so the dialog always closes.
            dialog.dismiss()
        }
    }
    fun toggleLive(item: DbLive, isChecked: Boolean) {
        lifecycleScope.launch {
            val dialog = LoadingDialog(context, "操作中~")
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()

            runCatching {
                withContext(Dispatchers.IO) {
                    // The database write runs on the IO dispatcher; the list refresh and bus post
                    // switch back to Main because they update the RecyclerView.
                    DbRepository.setLiveEnabled(item.url!!, isChecked)
                    withContext(Dispatchers.Main) {
                        loadLiveUrls()
                        BusUtils.post("resetLiveData")
                    }
                }
            }.onFailure {
                it.printStackTrace()
                "操作失败${it.message}".showToast()
            }

            // Closes the dialog whether the toggle succeeded or failed.
            dialog.dismiss()
        }
    }

}
