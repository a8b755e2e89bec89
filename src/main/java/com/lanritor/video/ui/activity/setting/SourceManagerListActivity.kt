/*
 * Shows the stored video sources from DbRepository in a list and lets the user import, export,
 * edit, delete and verify them. Clicks and an attached popup menu route to import tasks, confirm
 * dialogs or verification coroutines, and these end in refreshList, which reloads the adapter from
 * DbRepository and updates the title count. Bulk verification launches one child coroutine per
 * source, and those coroutines share counters captured in closures. onVerifyProgress closes the
 * loading dialog and refreshes only when the finished count reaches the list size. Every status
 * change is persisted with DbRepository.saveVideoSource after the entity's flags are set.
 */
package com.lanritor.video.ui.activity.setting

import android.os.Bundle
import android.view.View
import binding.BindingUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivitySourceManagerListBinding
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.CatV1DataItem
import com.lanritor.video.ui.activity.base.MyBaseActivity
import com.lanritor.video.ui.adapter.VideoSourceListAdapter
import com.lanritor.video.ui.view.pop.EditVodSourcePop
import app.database.DbRepository
import com.lanritor.video.ext.showConfirmDialog
import ext.ViewScrollHelper
import com.od.json.JsonUtils as CollectionFormatter
import kotlinx.coroutines.launch
import util.ErrorLogUtil
import com.lxj.xpopup.XPopup
import app.source.SourceRepository
import toast.ToastHelper
import douban.fetch.PlayerParams
import app.video.parse.BeiResourceMapper
import com.lanritor.video.entity.ZyVideoSource
import kotlin.jvm.internal.Ref
import http.HttpClient
import http.toAwait

/**
 * initView wires the buttons and builds the adapter, and onResume reloads the list, so the screen
 * shows database state whenever it returns to the foreground.
 */
class SourceManagerListActivity : MyBaseActivity() {

    val mViewBinding: ActivitySourceManagerListBinding by viewBinding(
        BindingUtils.emptyCallback(),
        BindingFactory(R.id.ll_main)
    )
    /**
     * Assigned in setupRecycler during initView; refreshList, onItemChildClick and
     * DeleteSourceAction2 read it, so they must not run before initView.
     */
    lateinit var mAdapter: VideoSourceListAdapter
    /**
     * Holds the edit popup most recently opened by showEditDialog.
     */
    private var editSourcePop: EditVodSourcePop? = null

    override fun initExtras(extras: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_source_manager_list
    }

    override fun getTitleText(): String {
        return "视频源管理"
    }

    override fun initView() {
        hideBaseHead()
        initLoadingDialog()
        ViewScrollHelper.setClickListener(mViewBinding.rlBack) { this@SourceManagerListActivity.closeActivity() }
        ViewScrollHelper.setClickListener(mViewBinding.llImport) { this@SourceManagerListActivity.showEditDialog() }
        ViewScrollHelper.setClickListener(mViewBinding.llDetect) { this@SourceManagerListActivity.verifyAllSources() }
        // Both llAdd and llMore open the same menu, but llAdd is hidden just below, so in practice
        // only llMore shows it.
        ViewScrollHelper.setClickListener(mViewBinding.llAdd) { this@SourceManagerListActivity.showMoreMenu() }
        ViewScrollHelper.setClickListener(mViewBinding.llMore) { this@SourceManagerListActivity.showMoreMenu() }
        ViewScrollHelper.gone(mViewBinding.llAdd)
        setupRecycler()
    }

    override fun initData() {
        val videoSources = DbRepository.findVideoSourcesOrdered()
        if (videoSources?.isEmpty() != true) {
            return
        }
    }

    override fun initListener() {
    }

    override fun initObserver() {
    }

    /**
     * Called once per finished source with running counts, and acts only on the call where idx
     * equals size. For example, with 5 sources and 2 failures, calls arrive with idx 1 to 5, and
     * only idx 5 dismisses loading, logs "当前失效2个" and refreshes. Callers return early on an empty
     * list, so size is never 0 here.
     */
    fun onVerifyProgress(idx: Int, errorCount: Int, size: Int) {
        if (idx == size) {
            dismissLoading()
            if (errorCount == 0) {
                ErrorLogUtil.log("验证完毕")
            } else {
                ErrorLogUtil.log("当前失效" + errorCount + "个")
            }
            refreshList()
        }
    }

    /**
     * The three URL importers differ only in the task and the error handler they pass. All three
     * error handlers log the same message, and each importer asks for a list refresh as its last
     * callback.
     */
    fun importCatUrl(url: String) {
        runWithLoadingCallbacks({
            ImportCatSourcesTask(
                url,
                this@SourceManagerListActivity
            ).run() }, ImportErrorHandler, {
                this@SourceManagerListActivity.refreshList()
            })
    }

    fun importNetworkSource(url: String) {
        runWithLoadingCallbacks({
            ImportSourcesTask(
                url,
                this@SourceManagerListActivity
            ).run() }, RetryErrorHandler, {
                this@SourceManagerListActivity.refreshList()
            })
    }

    fun importZyPlayerUrl(url: String) {
        runWithLoadingCallbacks({
            ImportZySourcesTask(
                url,
                this@SourceManagerListActivity
            ).run() }, ParseErrorHandler, {
                this@SourceManagerListActivity.refreshList()
            })
    }

    /**
     * Each stored source becomes a CatV1DataItem that carries only api, key, name and isFound; the
     * other fields are empty strings. replace removes every "CAT_" in the name, not just the
     * prefix, so "CAT_A_CAT_B" becomes "A_B". The JSON is logged and copied to the clipboard.
     */
    fun exportSources() {
        val videoSources = DbRepository.findVideoSourcesOrdered()
        if (videoSources?.size!! <= 0) {
            return
        }
        val arrayList = ArrayList<CatV1DataItem>()
        videoSources.forEach { dbVideoSource ->
            var name = dbVideoSource.name!!
            if (name.startsWith("CAT_")) {
                name = name.replace("CAT_", "")
            }
            arrayList.add(
                CatV1DataItem(
                    "",
                    dbVideoSource.api,
                    "",
                    dbVideoSource.key,
                    name,
                    "",
                    "",
                    "",
                    dbVideoSource.isFound
                )
            )
        }
        val json = CollectionFormatter.toJson(arrayList)
        LogUtils.e(json)
        ClipboardUtils.copyText(json)
        ErrorLogUtil.log("导出成功,已复制到剪切板")
    }

    override fun onClick(v: View) {
    }

    fun setupRecycler() {
        mAdapter = VideoSourceListAdapter()
        // Only views registered here trigger the child click listener, so a new row button needs
        // its id added both here and in onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.iv_edit, R.id.iv_detect, R.id.iv_delete)
        mAdapter.setOnItemChildClickListener({ baseQuickAdapter, view, i ->
            onItemChildClick(
                baseQuickAdapter,
                view,
                i
            )
        })
        mViewBinding.rvContent.adapter = mAdapter

    }

    /**
     * pos indexes mAdapter.data. Delete does not look up the item until the user confirms, when
     * DeleteSourceAction2 reads it. Detect and edit pass the entity object itself, so changes they
     * make land on the row's data.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, pos: Int) {
        when (v.id) {
            R.id.iv_delete -> {
                showConfirmDialog(
                    this,
                    "确认删除该源吗", "",
                    DeleteSourceAction2(this, pos)
                )
            }

            R.id.iv_detect -> verifySource(mAdapter.data[pos] as DbVideoSource, pos)
            R.id.iv_edit -> showEditDialog(mAdapter.data[pos] as DbVideoSource)
        }
    }


    /**
     * Reloads the list from the database and shows the count in the title. Three sources give
     * "视频源管理(3)"; an empty result sets the empty view and the plain title.
     */
    fun refreshList() {
        mAdapter.setList(DbRepository.findVideoSourcesOrdered())
        if (mAdapter.data.isEmpty()) {
            mAdapter.setEmptyView(PlayerParams.createEmptyView(getContext()))
            mViewBinding.tvTitle.text = "视频源管理"
            return
        }
        mViewBinding.tvTitle.text = "视频源管理(" + mAdapter.data.size + ")"
    }

    fun shareSources() {
        launchRequest { RefreshSourcesTask().run() }
    }

    /**
     * type picks the importer after the URL is checked: 0 reads a plain DbVideoSource list, 1 the
     * ZY-player format and 2 the cat format.
     */
    fun showUrlInputDialog(type: Int) {
        XPopup.Builder(getContext())
            .asInputConfirm("", "请输入导入的url地址") { str ->
                onUrlInputConfirmed(
                    type,
                    str
                )
            }.show()
    }

    /**
     * Null or empty input and strings that RegexUtils does not accept as URLs stop here with a
     * toast. Types other than 0 to 2 pass validation but do nothing.
     */
    private fun onUrlInputConfirmed(type: Int, url: String?) {
        if (url == null || url.length == 0) {
            ToastHelper.show(this, "地址不能为空")
            return
        }
        if (!RegexUtils.isURL(url)) {
            ToastHelper.show(this, "请输入正确的url地址")
            return
        }
        when (type) {
            0 -> importNetworkSource(url)
            1 -> importZyPlayerUrl(url)
            2 -> importCatUrl(url)
        }
    }

    /**
     * onMoreMenuSelected dispatches by position in this array, so reordering or inserting labels
     * means updating its when branches to match.
     */
    fun showMoreMenu() {
        XPopup.Builder(getContext())
            .autoDismiss(false)
            .atView(mViewBinding.llMore)
            .asAttachList(
                arrayOf(
                    "从网络导入",
                    "网络导入ZY-player",
                    "网络导入猫源",
                    "测试失效源",
                    "清空失效源",
                    "清空所有源",
                    "导出全部资源",
                    "重置默认源",
                    "分享源"
                ),
                intArrayOf(),
                { index, str ->
                    onMoreMenuSelected(
                        index,
                        str
                    )
                })
            .show()

    }

    /**
     * Indexes 4, 5 and 7 are destructive, so they go through a confirm dialog. The other indexes
     * act at once.
     */
    private fun onMoreMenuSelected(index: Int, str: String?) {
        when (index) {
            0 -> showUrlInputDialog(0)
            1 -> showUrlInputDialog(1)
            2 -> showUrlInputDialog(2)
            3 -> testInvalidSources()
            4 -> showConfirmDialog(
                this,
                "是否删除已失效的源",
                "",
                DeleteSourceAction(this)
            )
            5 -> showConfirmDialog(
                this,
                "是否删除所有源,请谨慎操作",
                "",
                ClearSourcesAction(this)
            )
            6 -> this@SourceManagerListActivity.exportSources()
            7 -> showConfirmDialog(
                this,
                "是否删除所有视频源(谨慎操作)",
                "",
                { ClearCacheAction(); refreshList() }
            )
            8 -> shareSources()
        }
    }

    /**
     * A null argument opens the popup to add a new source; an entity opens it for editing. Saving
     * triggers refreshList through saveCallback.
     */
    fun showEditDialog(dbVideoSource: DbVideoSource? = null) {
        var editVodSourcePop = EditVodSourcePop(getContext(), dbVideoSource)
        editSourcePop = editVodSourcePop
        editVodSourcePop.saveCallback = { this@SourceManagerListActivity.refreshList() }
        XPopup.Builder(getContext())
            .hasShadowBg(false)
            .asCustom(editVodSourcePop)
            .show()
    }

    override fun onResume() {
        super.onResume()
        refreshList()
    }

    /**
     * A true search check re-enables the source, while false or a thrown error (the second block)
     * disables it. Both mark methods change the same object held in mAdapter.data, so the third
     * block redraws only row pos.
     */
    fun verifySource(dbVideoSource: DbVideoSource, pos: Int) {
        launchRequestWithCallbacks(
            {
                showLoading("验证中~")
                if (SourceRepository.checkSearchSource(dbVideoSource)) {
                    ErrorLogUtil.log("正常")
                    markSourceValid(dbVideoSource)
                } else {
                    ErrorLogUtil.log("失效")
                    markSourceInvalid(dbVideoSource)
                }
            },
            {
                ErrorLogUtil.log("验证失败")
                markSourceInvalid(dbVideoSource)
            },
            {
                dismissLoading()
                mAdapter.notifyItemChanged(pos)
            }
        )
    }

    /**
     * Tests every stored source by whether it returns categories, not by searching. It changes
     * only hasCategory, not isActive or isFound. idx and errorCount are shared by the child
     * coroutines. For example, with 4 sources and one empty class list, the fourth completion
     * reports 1 failure.
     */
    fun verifyAllSources() {
        val videoSources = DbRepository.findVideoSourcesOrdered()
        if (videoSources.isNullOrEmpty<DbVideoSource>()) {
            return
        }

        var errorCount = 0
        var idx = 0
        launchRequestWithCallbacks({
            showLoading("校验开始~")
            videoSources.forEach { source ->
                // each source is checked in its own coroutine; the last one reports the result
                launch {
                    checkSourceHasCategory(source)
                    if (source.hasCategory != true) {
                        errorCount++
                    }
                    idx++
                    onVerifyProgress(idx, errorCount, videoSources.size)
                }
            }
        },
            {
                dismissLoading()
                ErrorLogUtil.log("别问，出异常了 (ˇˍˇ)")
            },
            {}
        )
    }

    /**
     * hasCategory becomes false when the fetch returns null, returns a null or empty class list,
     * or throws. The entity is saved in every case.
     */
    suspend fun checkSourceHasCategory(dbVideoSource: DbVideoSource) {
        try {
            val fetchTvBoxCategory = SourceRepository.fetchTvBoxCategory(dbVideoSource)
            if (fetchTvBoxCategory == null || fetchTvBoxCategory.`class` == null || fetchTvBoxCategory.`class`.isEmpty()) {
                dbVideoSource.hasCategory = false
            } else {
                dbVideoSource.hasCategory = true
            }
        } catch (th: Throwable) {
            dbVideoSource.hasCategory = false
        }
        DbRepository.saveVideoSource(dbVideoSource)
    }

    /**
     * Re-tests only the sources DbRepository reports as disabled, using the search check. Any that
     * pass are switched back on, and failures are counted and kept disabled.
     */
    fun testInvalidSources() {
        var errCount = 0
        var idx = 0
        val disabledSources = DbRepository.findDisabledVideoSources()
        if (disabledSources.isNullOrEmpty<DbVideoSource>()) {
            return
        }
        launchRequestWithCallbacks({
            showLoading("测试失效源~")
            disabledSources.forEach { dbVideoSource ->
                // each source is tested in its own coroutine; the last one reports the result
                launch {
                    if (SourceRepository.checkSearchSource(dbVideoSource)) {
                        markSourceValid(dbVideoSource)
                    } else {
                        errCount++
                        markSourceInvalid(dbVideoSource)
                    }
                    idx++
                    onVerifyProgress(idx, errCount, disabledSources.size)
                }

            }
        },
            {
                dismissLoading()
                ErrorLogUtil.log("别问，出异常了 (ˇˍˇ)")
            },
            {}
        )
    }


    /**
     * Clears both flags together. exportSources writes isFound into the exported JSON.
     */
    fun markSourceInvalid(dbVideoSource: DbVideoSource) {
        dbVideoSource.isActive = false
        dbVideoSource.isFound = false
        DbRepository.saveVideoSource(dbVideoSource)
    }

    fun markSourceValid(dbVideoSource: DbVideoSource) {
        dbVideoSource.isActive = true
        dbVideoSource.isFound = true
        DbRepository.saveVideoSource(dbVideoSource)
    }

    /**
     * The three error handlers log the same message and ignore the Throwable they receive.
     */
    companion object {
        private val NoOpAction = {}
        private val NoOpAction2 = {}
        private val ParseErrorHandler: (Throwable) -> Unit = { ErrorLogUtil.logError("检查url或者返回值是否错误") }
        private val RetryErrorHandler: (Throwable) -> Unit = { ErrorLogUtil.logError("检查url或者返回值是否错误") }
        private val ImportErrorHandler: (Throwable) -> Unit = { ErrorLogUtil.logError("检查url或者返回值是否错误") }
    }

    private class ImportZySourcesTask (private val url: String, private val activity: SourceManagerListActivity) {
        suspend fun run() {
            val sourceList = HttpClient.get(url).toAwait<List<ZyVideoSource>>().await()
            val orderedSources = DbRepository.findVideoSourcesOrdered()
            var successCount = 0
            for (item in sourceList) {
                val matching = orderedSources?.filter { dbsource -> item.api!!.contains(dbsource!!.api!!) }
                if (matching.isNullOrEmpty()) {
                    DbRepository.saveVideoSource(BeiResourceMapper.zyToDbVideoSource(item))
                    successCount++
                }
            }
            ToastHelper.show(activity, "成功导入" + successCount + "个")
        }
    }

    /**
     * Same as the ZY import, but the item's ext field (null treated as empty) is matched against
     * stored apis, and items are mapped with toDbVideoSource.
     */
    private class ImportCatSourcesTask (private val url: String, private val activity: SourceManagerListActivity) {
        suspend fun run() {
            val sourceList = HttpClient.get(url).toAwait<List<CatV1DataItem>>().await()
            val orderedSources = DbRepository.findVideoSourcesOrdered()
            var successCount = 0
            for (item in sourceList) {
                val matching = orderedSources?.filter { dbsource -> item.ext.orEmpty().contains(dbsource!!.api!!) }
                if (matching.isNullOrEmpty()) {
                    DbRepository.saveVideoSource(BeiResourceMapper.toDbVideoSource(item))
                    successCount++
                }
            }
            ToastHelper.show(activity, "成功导入" + successCount + "个")
        }
    }

    /**
     * Saves every downloaded entity as is, without checking for duplicates, so the toast reports
     * the full list size.
     */
    private class ImportSourcesTask (private val url: String, private val activity: SourceManagerListActivity) {
        suspend fun run() {
            val sourceList = HttpClient.get(url).toAwait<List<DbVideoSource>>().await()
            for (source in sourceList) {
                DbRepository.saveVideoSource(source)
            }
            ToastHelper.show(activity, "成功导入" + sourceList.size + "个")
        }
    }

    /**
     * Reads the item at index when invoked, after confirmation, and then refreshes so the title
     * and rows match the database.
     */
    private class DeleteSourceAction2(private val activity: SourceManagerListActivity, private val index: Int) : () -> Unit {
        override fun invoke() {
            DbRepository.removeVideoSourceById((activity.mAdapter.data[index] as DbVideoSource).id)
            activity.refreshList()
        }
    }

    private class RefreshSourcesTask {
        suspend fun run() {
            SourceRepository.shareTvboxSources()
        }
    }

    /**
     * The counters and source list are passed as Ref holders, so several tasks built with the same
     * refs update one shared progress and failure count.
     */
    private class VerifySourceTask (private val savedRef: Ref.IntRef,
                                    private val source: DbVideoSource,
                                    private val savedActivity: SourceManagerListActivity,
                                    private val failCount: Ref.IntRef,
                                    private val sources: Ref.ObjectRef<List<DbVideoSource>>) {
        /**
         * The loading text shows the 1-based number of the current source: with element 2 it reads
         * "正在验证第3个".
         */
        suspend fun run(): Result<Result<Boolean>> {
            val result = runCatching {
                LogUtils.e("第"+savedRef.element+"个")
                val isValid = SourceRepository.checkSpiderSearch(this.source)
                savedActivity.updateLoadingText("验证失效源,正在验证第"+(savedRef.element+1)+"个")
                Result.success(isValid)
            }
            // Success increments the finished count and marks the source valid or invalid by the
            // search result. It then reports progress, so the last task to finish triggers the
            // summary.
            result.onSuccess { outcome ->
                savedRef.element++
                if (outcome.getOrNull()!!) {
                    savedActivity.markSourceValid(source)
                } else {
                    savedActivity.markSourceInvalid(source)
                    failCount.element++
                }
                savedActivity.onVerifyProgress(savedRef.element, failCount.element, sources.element.size)
            }
            // A thrown error counts as both finished and failed, so the totals still reach the
            // list size and the summary still fires.
            result.exceptionOrNull()?.let { error ->
                LogUtils.e("搜索失败:"+source.name)
                LogUtils.e(error.message)
                savedRef.element++
                failCount.element++
                savedActivity.markSourceInvalid(source)
                savedActivity.onVerifyProgress(savedRef.element, failCount.element, sources.element.size)
            }
            return result
        }
    }
}
