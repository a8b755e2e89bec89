/*
 * Shows a list of shareable sources and lets the user import one as a stored DbTvBox record.
 * loadData fetches the list from SourceRepository inside launchInLifecycle, then refreshData sorts
 * it, marks the entries whose URL is already in the database, and passes it to the adapter or
 * shows an empty view. The import button calls importSource, which clears or creates the stored
 * record and then has importUrl subscribe through TvboxConfigLoader behind a loading dialog.
 * initArguments must create mAdapter before refreshData runs, since mAdapter is lateinit.
 */
package com.lanritor.video.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.FragmentSourceSquareBinding
import com.lanritor.video.dbentity.DbTvBox
import com.lanritor.video.entity.SourceSquareData
import com.lanritor.video.ui.adapter.SquareListAdapter
import com.lanritor.video.ui.fragment.base.MyBaseFragment
import app.database.DbRepository
import douban.fetch.PlayerParams as EmptyViewHelper
import com.lanritor.video.utils.PermissionUtils as StoragePermissionHelper
import kotlinx.coroutines.launch
import app.source.SourceRepository
import app.spider.TvboxConfigLoader
import util.ErrorLogUtil
import com.od.dialog.LoadingDialog

class SourceSquareFragment : MyBaseFragment() {
    lateinit var mAdapter: SquareListAdapter
    /**
     * Stays null until loadData finishes; refreshData replaces it with a sorted copy that is also
     * handed to the adapter, so click positions index both lists alike.
     */
    var sourceList: List<SourceSquareData>? = null
    override fun getLayoutId() = R.layout.fragment_source_square
    val mViewBinding by viewBinding(FragmentSourceSquareBinding::bind, R.id.ll_root)

    override fun onClick(v: View) {

    }

    override fun onResume() {
        super.onResume()

    }

    override fun initListener() {

    }

    fun refreshData(){
        if (!sourceList.isNullOrEmpty()) {
            // Sorts ascending by sort, and equal values keep their fetched order: sort values 3,
            // 1, 2 display as 1, 2, 3.
            sourceList = sourceList!!.sortedBy { it.sort }
            sourceList!!.forEach {
                // isImport is recomputed on every refresh, so after an import the row's state
                // follows the database; an entry with a null url throws here.
                it.isImport = DbRepository.findTvBoxByUrl(it.url!!) != null
            }
            mAdapter.setList(sourceList)
        } else {
            // A null or empty list clears the adapter and shows the empty view instead.
            mAdapter.setList(null)
            mAdapter.setEmptyView(EmptyViewHelper.createEmptyView(hostContext))
        }

        // Runs in both branches so the refresh indicator stops and the loading state gives way to
        // content.
        finishRefreshLoad(mViewBinding.srlContent)
        showContent()
    }

    override fun loadData() {
        launchInLifecycle {
            sourceList = SourceRepository.fetchSourceSquare()
            refreshData()
        }
    }

    override fun fetchData() {

    }

    override fun initArguments() {
        mViewBinding.srlContent.setEnableRefresh(false)
        // Pull-to-refresh is disabled above, and this listener only re-renders the current list
        // without fetching again.
        mViewBinding.srlContent.setOnRefreshListener {
            refreshData()
        }
        mAdapter = SquareListAdapter()
        // Registering the id lets the child click listener below receive taps on the import
        // button.
        mAdapter.addChildClickViewIds(R.id.btn_import)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.btn_import) {
                // Already imported entries are ignored, so a second tap does not import them
                // again.
                if (!sourceList!![position].isImport) {
                    importSource(sourceList!![position].url!!)
                }
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ClipboardUtils.copyText(mAdapter.data[position].url)
            ErrorLogUtil.logError("已复制到粘贴板")
        }
        mViewBinding.rvContent.setAdapter(mAdapter)
    }

    override fun initView() {

    }

    override fun getShouldShowLoading(): Boolean {
        return true
    }

    fun importSource(url: String) {
        // The database and file work runs inside the lambda passed to checkMediaAccess.
        StoragePermissionHelper.checkMediaAccess(hostContext) {
            // An already imported source is cleared before it is imported again
            val localOne = DbRepository.findTvBoxByUrl(url)
            val tvBox = if (localOne != null) {
                // Video and parse sources linked to the old record are removed, along with its
                // local spider file, so the re-import starts from empty data.
                DbRepository.deleteVideoSourcesByTvBoxUrl(localOne.url!!)
                DbRepository.deleteParseSourcesByTvBoxUrl(localOne.url!!)
                if (FileUtils.isFileExists(localOne.localSpiderPath)) {
                    FileUtils.delete(localOne.localSpiderPath)
                }
                // The existing record is reused with its other fields kept, and updateTime gets
                // the current time in milliseconds.
                localOne.apply {
                    this.url = url
                    updateTime = TimeUtils.getNowDate().time
                }
            } else {
                DbTvBox().apply {
                    this.url = url
                    enable = true
                }
            }
            // The record is saved before subscribing; the loader deletes it again when the config
            // can't be fetched or read, so the entry can then be imported once more.
            DbRepository.saveTvBox(tvBox)
            importUrl(url) {
                refreshData()
            }
        }
    }

    fun importUrl(url: String, callback: () -> Unit) {
        // subscribe failures are caught and logged, so the callback runs and the dialog is
        // dismissed whether or not the import succeeded.
        lifecycleScope.launch {
            val dialog = LoadingDialog(hostContext, "开始解析url")
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            try {
                TvboxConfigLoader.attachDialog(dialog).subscribe(url)
            } catch (e: Throwable) {
                e.printStackTrace()
                ErrorLogUtil.logError("订阅失败${e.message}")
            }
            callback.invoke()
            dialog.dismiss()
        }
    }

    companion object {
        /**
         * The title is set on the fragment's field and also stored in the arguments bundle.
         */
        fun newInstance(title: String): SourceSquareFragment {
            val squareFragment = SourceSquareFragment()
            val args = Bundle()
            squareFragment.title = title
            args.putString("", title)
            squareFragment.arguments = args
            return squareFragment
        }
    }
}
