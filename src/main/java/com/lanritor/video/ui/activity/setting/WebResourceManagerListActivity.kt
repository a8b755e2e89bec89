/*
 * Shows the web sources stored through DbRepository in a list and lets the user add, edit, delete,
 * import and check them. Toolbar taps, the popup menu and the icons on each row route either to
 * WebSourceEditActivity or to database writes followed by initData, which re-queries the whole
 * list and the title count. Each check writes its outcome back through markValid or markInvalid. A
 * batch check starts one child coroutine per source, with shared counters, and
 * onValidationProgress finishes the batch once every source has reported. initData also runs in
 * onResume, so changes made on the edit screen appear when the user returns.
 */
package com.lanritor.video.ui.activity.setting

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.RegexUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivityWebResourceManagerListBinding
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.ui.activity.base.MyBaseActivity
import com.lanritor.video.ui.adapter.VideoWebSourceListAdapter
import app.database.DbRepository
import com.lanritor.video.ext.showConfirmDialog
import ext.bindClicks
import ext.hide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lxj.xpopup.XPopup.Builder as PopupBuilder
import app.source.SourceRepository
import toast.ToastHelper
import util.ErrorLogUtil
import ext.startActivity
import douban.fetch.PlayerParams

class WebResourceManagerListActivity : MyBaseActivity(){

    /**
     * Binds against the inflated view with id ll_main rather than inflating a layout of its own.
     */
    val mViewBinding: ActivityWebResourceManagerListBinding by viewBinding(ActivityWebResourceManagerListBinding::bind, R.id.ll_main)
    /**
     * Assigned in initView; initData and every refresh read it, so they need initView to have run
     * first.
     */
    lateinit var mAdapter: VideoWebSourceListAdapter
    override fun getTitleText(): String
        = "网页源管理"

    override fun getLayoutId(): Int
        = R.layout.activity_web_resource_manager_list

    override fun initParams(extras: Bundle?) {
    }

    override fun loadData() {
        if (DbRepository.findSuperVideoSources()?.isNullOrEmpty() != false) {
        }
    }

    fun initVar() {
    }

    override fun initView() {
        // The layout carries its own back button and titleText, which initData keeps updated, in
        // place of the base header.
        hideBaseHead()
        bindClicks(mViewBinding.rlBack){
            closeActivity()
        }

        bindClicks(mViewBinding.llImport){
            // Type 0 opens the edit screen with no id; the row edit action below passes type 1 and
            // the row's id.
            startActivity<WebSourceEditActivity>("type" to 0)
        }

        bindClicks(mViewBinding.llDetect){
            validateAllSources()
        }

        bindClicks(mViewBinding.llAdd){
            showMoreMenu()
        }

        bindClicks(mViewBinding.llMore){
            showMoreMenu()
        }

        // Both llAdd and llMore open the same menu, but llAdd is hidden, so only llMore reaches it
        // on screen.
        mViewBinding.llAdd.hide()
        mAdapter = VideoWebSourceListAdapter()
        // The three row icons whose taps the listener below dispatches by view id.
        mAdapter.addChildClickViewIds(R.id.iv_edit, R.id.iv_detect, R.id.iv_delete)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_edit -> {
                    startActivity<WebSourceEditActivity>("type" to 1, "id" to mAdapter.data[position].id)
                }

                R.id.iv_detect -> {
                    // The position is passed so that only this row is redrawn once the check
                    // finishes.
                    validateSource(mAdapter.data[position], position)
                }

                R.id.iv_delete -> {
                    showConfirmDialog(this, "确认删除该源吗", "", {
                        // The row is read when the user confirms, using the position captured when
                        // the icon was tapped.
                        val source = mAdapter.data[position]
                        DbRepository.deleteSuperVideoSource(source.id.toInt())
                        // Reloads from the database so the deleted row and the count in the title
                        // both update.
                        initData()
                    })
                }
            }
        }
        mViewBinding.contentList.adapter = mAdapter
    }

    override fun initData() {
        // Replaces the adapter contents with a fresh query every time; edits are not patched in
        // place.
        mAdapter.setList(DbRepository.findSuperVideoSources())
        // An empty list shows the empty view and a plain title; otherwise the title carries the
        // count, e.g. 12 sources gives "网页源管理(12)".
        if (mAdapter.data.isNullOrEmpty()) {
            val v = PlayerParams.createEmptyView(getContext())
            mAdapter.setEmptyView(v)
            mViewBinding.titleText.text = "网页源管理"

        } else {
            mViewBinding.titleText.text = "网页源管理(${mAdapter.data.size})"

        }
    }

    fun initEvent() {
    }

    override fun onClick(view: View?) {
    }

    override fun onResume() {
        super.onResume()
        // Refreshes after returning from WebSourceEditActivity, which may have added or changed
        // sources.
        initData()
    }

    // 添加网页源
    fun importFromUrl(netUrl: String) {
        // The first lambda does the work, the second only logs a message, and the third reloads
        // the list.
        runWithLoadingCallbacks({
            showLoading("正在从网络导入~")

            // The network fetch runs on the IO dispatcher; the save below runs back in the calling
            // context.
            val result = withContext(Dispatchers.IO) {
                val url: String = netUrl
                SourceRepository.fetchSuperSourceFromUrl(url)
            }
            // getOrThrow rethrows a failed fetch, so the block stops before saving anything.
            val sources = result.getOrThrow().toMutableList()
            DbRepository.saveSuperVideoSources(sources)
        }, {
            ErrorLogUtil.log("请检查URL地址是否有效")
        }, {
            initData()
        })
    }

    fun showMoreMenu() {
        // The labels are matched by position in the array, so reordering them means moving the
        // when cases as well.
        PopupBuilder(getContext())
            .hasShadowBg(false)
            .atView(mViewBinding.llMore)
            .asAttachList(arrayOf("从网络导入", "测试失效源", "清空失效源", "清空所有源", "导出全部资源", "重置默认源", "分享"),
                intArrayOf(),
                { index, title ->
                    when (index) {
                        0 -> {
                            showImportUrlDialog()
                        }

                        1 -> {
                            validateInvalidSources()
                        }

                        2 -> {
                            // Deletes the sources stored as disabled, which is the state
                            // markInvalid writes, then reloads.
                            showConfirmDialog(this, "是否删除已失效的源", "", {
                                DbRepository.deleteDisabledSuperVideoSource()
                                initData()
                            })
                        }

                        3 -> {
                            showConfirmDialog(this, "是否删除所有源,请谨慎操作", "", {
                                DbRepository.deleteSuperVideoSources()
                                initData()
                            })
                        }

                        5 -> {
                            showConfirmDialog(this, "是否删除所有视频源(谨慎操作)", "", {
                                DbRepository.deleteSuperVideoSources()
                                initData()
                            })
                        }

                        4 -> {
                            exportSources()
                        }

                        6 -> {
                            shareSources()
                        }

                        else -> {}
                    }
                }).show()
    }


    fun showImportUrlDialog() {
        PopupBuilder(getContext())
            .asInputConfirm(
                "",
                "请输入导入的url地址",
                { text ->
                    if (text.isNullOrEmpty()) {
                        // An empty entry, or one RegexUtils does not accept as a URL, stops with a
                        // toast; only a valid URL starts the import.
                        ToastHelper.show(this, "地址不能为空")
                    } else if (!RegexUtils.isURL(text)) {
                        ToastHelper.show(this, "请输入正确的url地址")
                    } else {
                        importFromUrl(text)
                    }
                }).show()
    }


    fun exportSources() {
        ErrorLogUtil.log("导出成功,已复制到剪切板")

    }

    //分享
    fun shareSources() {
        launchRequest(SuspendTaskAction())
    }

    //校验所有源
    fun validateAllSources() {
        // Returning early matters: with no sources, no child coroutine would ever call
        // onValidationProgress, so the loading indicator would never be dismissed.
        var allSources: List<DbSuperVideoSource>?
        allSources = DbRepository.findSuperVideoSources()
        if (allSources.isNullOrEmpty()){
            return
        }
        // Both counters are shared by every child coroutine below; counts tracks finished checks
        // and faildCount tracks failed ones.
        var counts = 0
        var faildCount = 0;
        launchRequestWithCallbacks({
            showLoading("校验开始~")

            // 每个源在单独的协程中校验
            allSources.forEachIndexed { _, source ->
                launch {
                    val checkState = SourceRepository.checkSuperSource(source)
                    if (checkState) {
                        markValid(source)
                    } else {
                        faildCount++
                        markInvalid(source)
                    }
                    // Incremented only after the save, so when counts reaches the total, every
                    // result is stored before initData reloads the list.
                    counts++

                    onValidationProgress(counts, faildCount, allSources.size)
                }
            }

        }, {
            // On this path the loading indicator is dismissed here, because the progress callback
            // may never see the total.
            dismissLoading()
            ErrorLogUtil.log("别问，出异常了 (ˇˍˇ)")
        }, {
        })

    }
    //校验失效源
    fun validateInvalidSources() {
        // Checks only the sources stored as disabled, so any that now pass are re-enabled through
        // markValid.
        var allSources: List<DbSuperVideoSource>?
        allSources = DbRepository.findDisabledSuperVideoSources()

        if (allSources.isNullOrEmpty()){
            return
        }

        var counts = 0
        var faildCount = 0;
        launchRequestWithCallbacks({
            showLoading("测试失效源~")

            // 每个源在单独的协程中校验
            allSources.forEachIndexed { _, source ->
                launch {
                    val checkState = SourceRepository.checkSuperSource(source)
                    if (checkState) {
                        markValid(source)
                    } else {
                        faildCount++
                        markInvalid(source)
                    }
                    counts++

                    onValidationProgress(counts, faildCount, allSources.size)
                }
            }

        }, {
            dismissLoading()
            ErrorLogUtil.log("别问，出异常了 (ˇˍˇ)")
        }, {
        })

    }

    /**
     * The object passed in is the adapter's own item, so markValid and markInvalid change the row
     * data directly.
     */
    fun validateSource(dbSuperVideoSource: DbSuperVideoSource, index: Int) {
        launchRequestWithCallbacks({
            showLoading("验证中~")
            val result = SourceRepository.checkSuperSource(dbSuperVideoSource)
            if (result == true) {
                ErrorLogUtil.log("正常")
                markValid(dbSuperVideoSource)
            } else {
                ErrorLogUtil.log("失效")
                markInvalid(dbSuperVideoSource)
            }

        }, {
            ErrorLogUtil.log("验证失败")
            // A check that throws is treated the same as a failed one and stores the source as
            // invalid.
            markInvalid(dbSuperVideoSource)
        }, {
            dismissLoading()
            // Redraws just this row from the changed object without querying the database again.
            mAdapter.notifyItemChanged(index)
        })
    }

    /**
     * Sets both isActive and enable together and persists them; markInvalid clears the same pair.
     */
    fun markValid(dbSuperVideoSource: DbSuperVideoSource) {
        dbSuperVideoSource.isActive = true
        dbSuperVideoSource.enable = true
        DbRepository.saveSuperVideoSource(dbSuperVideoSource)
    }

    fun markInvalid(dbSuperVideoSource: DbSuperVideoSource) {
        dbSuperVideoSource.isActive = false
        dbSuperVideoSource.enable = false
        DbRepository.saveSuperVideoSource(dbSuperVideoSource)
    }

    //校验进度
    fun onValidationProgress(checkIndex: Int, invalidCount: Int, totalSize: Int) {

        // Acts only on the last report; for example, with 3 sources and one failure, the third
        // call gets (3, 1, 3), dismisses loading, logs "当前失效1个" and reloads.
        if (checkIndex == totalSize) {
            dismissLoading()
            if (invalidCount == 0) {
                ErrorLogUtil.log("验证完毕")
            } else {
                ErrorLogUtil.log("当前失效${invalidCount}个")
            }
            initData()
        }

    }

}

// the binding's names under the ones this screen uses
private val ActivityWebResourceManagerListBinding.rlBack get() = backLayout
private val ActivityWebResourceManagerListBinding.llImport get() = importLayout
private val ActivityWebResourceManagerListBinding.llDetect get() = detectLayout
private val ActivityWebResourceManagerListBinding.llAdd get() = addLayout
private val ActivityWebResourceManagerListBinding.llMore get() = moreLayout
