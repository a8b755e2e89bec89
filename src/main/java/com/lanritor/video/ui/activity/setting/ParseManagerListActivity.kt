/*
 * Shows the stored parse sources in a list and lets the user add, edit, delete, test, import and
 * reset them. initView wires the buttons and the row icons to the adapter, and every change to the
 * database is followed by refreshList, which reloads the rows from DbRepository. A source is
 * tested with SourceRepository.testParseSource: a null or empty result counts as invalid, and
 * markInvalid or markValid then saves the enable and isActive flags. The batch checks launch one
 * coroutine per source and share counters, and onCheckFinished reports only when the count of
 * finished checks equals the list size.
 */
package com.lanritor.video.ui.activity.setting

import android.os.Bundle
import android.view.View
import app.source.SourceRepository
import util.ErrorLogUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivityParseManagerListBinding
import com.lanritor.video.dbentity.DbParseSource
import com.lanritor.video.ui.activity.base.MyBaseActivity
import com.lanritor.video.ui.adapter.ParseSourceListAdapter
import com.lanritor.video.ui.view.pop.EditParseSourcePop
import com.lxj.xpopup.XPopup
import toast.showToastText
import ext.gone
import ext.click as setOnSingleClick
import kotlinx.coroutines.launch
import douban.fetch.PlayerParams
import app.database.DbRepository
import com.lanritor.video.ext.showConfirmDialog

class ParseManagerListActivity : MyBaseActivity() {

    /**
     * Binds against the view with id ll_main instead of inflating the layout again.
     */
    private val mViewBinding by viewBinding(ActivityParseManagerListBinding::bind, R.id.ll_main)
    /**
     * Holds the most recently opened edit popup; each call to showEditPop replaces it.
     */
    private var editPop: EditParseSourcePop? = null
    /**
     * refreshList and the row click handlers read this, so initView must have assigned it before
     * the first onResume.
     */
    lateinit var mAdapter: ParseSourceListAdapter

    override fun initListener() {

    }

    override fun initView() {
        hideBaseHead()
        mViewBinding.rlBack.setOnSingleClick {
            closePage()
        }
        mViewBinding.llImport.setOnSingleClick {
            showEditPop()
        }
        mViewBinding.llDetect.setOnSingleClick {
            verifyAllSources()
        }
        mViewBinding.llAdd.setOnSingleClick {
            showAddMenu()
        }
        mViewBinding.llMore.setOnSingleClick {
            showAddMenu()
        }
        mViewBinding.llAdd.gone()
        mAdapter = ParseSourceListAdapter()
        // The child click listener below only receives taps on views registered here, so any new
        // row icon needs its id added here too.
        mAdapter.addChildClickViewIds(
            R.id.iv_edit,
            R.id.iv_detect,
            R.id.iv_delete
        )
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // position indexes mAdapter.data, which refreshList fills in the same order the
                // database returns.
                R.id.iv_edit -> showEditPop(mAdapter.data[position] as DbParseSource)
                R.id.iv_detect -> detectSource(mAdapter.data[position] as DbParseSource, position)
                R.id.iv_delete -> {
                    showConfirmDialog(
                        this,
                        "确认删除该源吗",
                        ""
                    ) {
                        // The row is read by position when the user confirms, and the list is then
                        // reloaded so the row and the title count both update.
                        DbRepository.deleteParseSource(mAdapter.data[position] as DbParseSource)
                        refreshList()
                    }
                }
            }
        }
        mViewBinding.contentList.adapter = mAdapter
    }

    override fun initObserver() {
    }

    override fun initParams(extras: Bundle?) {
    }

    override fun loadData() {
        val list = DbRepository.findParseSourcesOrdered()
        if (list == null || list.isEmpty()) {

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_parse_manager_list
    }

    override fun getPageTitle(): String? = "解析源管理"

    override fun onClick(view: View?) {
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made while another screen or popup was in
        // front.
        refreshList()
    }

    fun showAddMenu() {
        // The lambda's pos is the index in this label array, so the when branches below must stay
        // in the same order as the labels; the empty int array means the entries have no icons.
        XPopup.Builder(getActivityContext()).hasShadowBg(false).atView(mViewBinding.llMore).asAttachList(
            arrayOf(
                "从网络导入", "测试失效源", "清空失效源", "清空所有源", "导出全部资源", "重置默认源", "分享"
            ), intArrayOf()
        ) { pos, _ ->
            when (pos) {
                0 -> showImportUrlDialog()
                1 -> testInvalidSources()
                2 -> showConfirmDialog(
                    this,
                    "是否删除已失效的源",
                    ""
                ) {
                    DbRepository.deleteDisabledParseSources()
                    refreshList()
                }

                3 -> showConfirmDialog(
                    this,
                    "是否删除所有源,请谨慎操作",
                    ""
                ) {
                    DbRepository.deleteAllParseSources()
                    refreshList()
                }

                4 -> showToastText("敬请期待~")
                5 -> showConfirmDialog(
                    this,
                    "是否重置默认源(谨慎操作)?",
                    ""
                ) {
                    resetDefaultSources()
                }

                6 -> resetDefaultSources()
            }
        }.show()
    }

    fun showImportUrlDialog() {
        XPopup.Builder(getActivityContext()).asInputConfirm(
            "",
            "请输入导入的url地址"
        ) { text ->
            when {
                // Empty input is rejected first, so RegexUtils.isURL is never called with null or an empty
                // string.
                text.isNullOrEmpty() -> showToastText("地址不能为空")
                !RegexUtils.isURL(text) -> showToastText("请输入正确的url地址")
                else -> importFromUrl(text)
            }
        }.show()
    }

    /**
     * 显示编辑界面
     */
    fun showEditPop(dbParseSource: DbParseSource? = null) {
        // A null argument opens the popup for a new source; for an existing one builtIn must be
        // non-null, because !! throws otherwise.
        if (dbParseSource != null && dbParseSource.builtIn!!) {
            ErrorLogUtil.toast("内置源不可编辑")
            return
        }
        editPop = EditParseSourcePop(getActivityContext(), dbParseSource)
        // Reloads the list once the popup saves, so new or edited sources appear right away.
        editPop!!.saveCallback = {
            refreshList()
        }
        // Touching outside does not close the popup, so a tap outside cannot throw away an unsaved
        // edit.
        XPopup.Builder(getActivityContext()).dismissOnTouchOutside(false).asCustom(editPop).show()
    }

    /**
     * Tests a single row: an empty result and a thrown error both mark the source invalid, and
     * finallyBlock always redraws only the row at pos.
     */
    fun detectSource(dbParseSource: DbParseSource, pos: Int) {
        launchRequestWithCallbacks(
            block = {
                showLoading("验证中~")
                val playId = SourceRepository.testParseSource(dbParseSource)
                if (playId.isNullOrEmpty()) {
                    ErrorLogUtil.toast("失效")
                    markInvalid(dbParseSource)
                } else {
                    ErrorLogUtil.toast("正常")
                    markValid(dbParseSource)
                }
            },
            errorBlock = {
                ErrorLogUtil.toast("验证失败")
                markInvalid(dbParseSource)
            },
            finallyBlock = {
                initData()
                mAdapter.notifyItemChanged(pos)
            }
        )
    }

    /**
     * 检测源是否可用
     */
    fun verifyAllSources() {
        // The list is read once, and its size is the target that onCheckFinished compares the
        // finished count against.
        val list = DbRepository.findParseSourcesOrdered()
        if (list.isNullOrEmpty()) return
        var whichIndex = 0
        var errorCount = 0
        // Collects the non-empty ids the working sources return; onCheckFinished only writes it to
        // the log.
        var repeat = ""
        val urlList = arrayListOf<String>()
        launchRequestWithCallbacks(
            block = {
                showLoading("校验开始~")
                list.forEachIndexed { _, dbParseSource ->
                    // each source is checked in its own coroutine; the last one to finish reports the result
                    launch {
                        val result = SourceRepository.testParseSource(dbParseSource)
                        if (result.isNullOrEmpty()) {
                            markInvalid(dbParseSource)
                            errorCount++
                        } else {
                            urlList.add(result)
                        }
                        // This goes up once per source whether it passed or failed. For example,
                        // with 3 sources and 1 failure, the third check to finish brings it to 3
                        // and the toast reports one invalid source.
                        whichIndex++
                        repeat = urlList.joinToString("\n")
                        onCheckFinished(whichIndex, errorCount, list.size, repeat)
                    }
                }
            },
            errorBlock = {
                initData()
                ErrorLogUtil.toast("别问，出异常了 (ˇˍˇ)")
            }, finallyBlock = {
            }
        )
    }

    fun testInvalidSources() {
        // Only disabled sources are tested. Each one that returns an id is re-enabled, while
        // failures are only counted and stay disabled.
        val list = DbRepository.findDisabledParseSources()
        if (list.isNullOrEmpty()) return
        var whichIndex = 0
        var errorCount = 0
        launchRequestWithCallbacks(
            block = {
                showLoading("测试失效源~")
                list.forEachIndexed { _, dbParseSource ->
                    launch {
                        val result = SourceRepository.testParseSource(dbParseSource)
                        if (result.isNullOrEmpty()) {
                            errorCount++
                        } else {
                            markValid(dbParseSource)
                        }
                        whichIndex++
                        onCheckFinished(whichIndex, errorCount, list.size)
                    }
                }
            },
            errorBlock = {
                initData()
                ErrorLogUtil.toast("别问，出异常了 (ˇˍˇ)")
            }, finallyBlock = {
            }
        )
    }

    /**
     * 根据url批量添加源
     */
    fun importFromUrl(url: String) {
        // finaly reloads the list after both success and failure, so any sources imported before
        // an error still appear.
        runWithLoadingCallbacks(
            block = {
                val success = SourceRepository.importParseSources(url)
                if (success) {
                    showToastText("导入成功")
                } else {
                    showToastText("导入失败")
                }
            },
            failure = {
                showToastText("导入失败")
            },
            finaly = { refreshList() }
        )
    }

    fun refreshList() {
        // setList replaces all rows. When there are none, an empty view is shown and the title has
        // no count; with 5 sources the title reads 解析源管理(5).
        mAdapter.setList(DbRepository.findParseSourcesOrdered())
        if (mAdapter.data.isNullOrEmpty()) {
            mAdapter.setEmptyView(PlayerParams.createEmptyView(getActivityContext()))
            mViewBinding.titleText.text = "解析源管理"
        } else
            mViewBinding.titleText.text = "解析源管理(${mAdapter.data.size})"
    }

    fun markInvalid(dbParseSource: DbParseSource) {
        // Both flags are cleared together and saved at once; markValid below sets the same two
        // flags back to true.
        dbParseSource.enable = false
        dbParseSource.isActive = false
        DbRepository.saveParseSource(dbParseSource)
    }

    fun markValid(dbParseSource: DbParseSource) {
        dbParseSource.enable = true
        dbParseSource.isActive = true
        DbRepository.saveParseSource(dbParseSource)
    }

    fun resetDefaultSources() {
        // The steps run in this order because deleting after initDefaultParseSources would also
        // remove the defaults just created.
        launchRequest {
            DbRepository.deleteAllParseSources()
            SourceRepository.initDefaultParseSources()
            refreshList()
        }
    }

    /**
     * Returns without doing anything until the last check is done. repeat defaults to empty
     * because testInvalidSources does not collect ids.
     */
    fun onCheckFinished(checkIndex: Int, invalidCount: Int, totalSize: Int, repeat: String = "") {
        if (checkIndex == totalSize) {
            initData()
            if (invalidCount == 0) {
                ErrorLogUtil.toast("验证完毕")
            } else
                ErrorLogUtil.toast("当前失效${invalidCount}个")
            LogUtils.e("检测结果$repeat")
            refreshList()
        }
    }
}

// the binding's names under the ones this screen uses
private val ActivityParseManagerListBinding.contentList get() = rvContent
private val ActivityParseManagerListBinding.titleText get() = tvTitle
