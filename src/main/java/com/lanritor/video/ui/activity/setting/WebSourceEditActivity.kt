/*
 * Lets the user create or edit a scraped video source. Form text is read into private strings,
 * checked for emptiness and XPath syntax, copied onto a DbSuperVideoSource and saved through
 * DbRepository. With type 1 the record for the given id fills the form; with type 0 a new record
 * keyed by the entered name is built. Search preview runs the search rules with a fixed keyword
 * and shows at most four hits. Tapping a hit stores its link, which the detail preview needs
 * before it parses play lines. While the soft keyboard is up, a rules popup is shown, and the
 * snippets picked in it are inserted into the focused field.
 */
package com.lanritor.video.ui.activity.setting

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivityWebSourceEditBinding
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.okhttp.SuperVideoSourceManager
import com.lanritor.video.ui.activity.base.MyBaseActivity
import com.lanritor.video.ui.adapter.DebugDetailHtmlAdapter
import com.lanritor.video.ui.adapter.DebugSearchHtmlAdapter
import com.lanritor.video.ui.adapter.SearchVideoNewListAdapter
import com.lanritor.video.ui.view.layout.PlayLineLayout
import com.lanritor.video.ui.view.pop.DebugPlayVideoPop
import com.lanritor.video.ui.view.pop.RulesPop
import app.database.DbRepository
import com.lxj.xpopup.enums.PopupAnimation
import ext.gone
import ext.click as noDoubleClick
import ext.visible
import com.od.json.JsonUtils as CollectionFormatter
import toast.ToastHelper
import douban.fetch.PlayerParams
import com.lxj.xpopup.XPopup as PopupBuilder
import util.ErrorLogUtil
import kotlin.math.absoluteValue

class WebSourceEditActivity : MyBaseActivity() {

    /**
     * Binding is bound to the view with id R.id.ll_main inside the activity layout.
     */
    private val mViewBinding by viewBinding(ActivityWebSourceEditBinding::bind, R.id.ll_main)

    lateinit var searchPreViewAdapter: SearchVideoNewListAdapter
    lateinit var debugSearchHtmlAdapter: DebugSearchHtmlAdapter
    lateinit var debugDetailHtmlAdapter: DebugDetailHtmlAdapter
    lateinit var rulesPop: RulesPop

    /**
     * Holds the result tapped in the search preview. runDetailPreview passes it to getDetailAwait
     * and replaces it with the returned detail. It is cleared when a search comes back empty or
     * fails.
     */
    var videoDetail: VideoDetail? = null
    /**
     * Holds the record being edited. loadData loads it for type 1; saveSource, runSearch or
     * runDetailPreview build it anew for type 0. Only this class can assign it.
     */
    var dbSource: DbSuperVideoSource? = null
        private set
    /**
     * Row id from the intent, read only when type is 1; otherwise it stays -1.
     */
    private var id = -1L
    /**
     * 0 creates a new source and 1 edits the source with id. It decides whether loadData fills the
     * form and whether the save and preview paths build a fresh record.
     */
    private var type = 0
    /**
     * This field and the string fields below are a snapshot of the form. readInputs refreshes them
     * before each validation, so between calls they may lag behind what is typed.
     */
    private var name = ""
    private var domain = ""
    /**
     * Set to 1 when the phone radio button is checked, else 0. The record's userAgentType is read
     * from the radio button directly, not from this field.
     */
    private var switchState = 1
    private var searchUrl = ""
    private var listSelector = ""
    private var imgSelector = ""
    private var nameSelector = ""
    private var hrefSelector = ""
    /**
     * Holds the etSearchResultRemark text, which is stored as resultStatusRule and is never
     * validated.
     */
    private var nextPageSelector = ""
    private var playListSelector = ""
    private var lineNameSelector = ""
    private var detailNameSelector = ""
    private var detailHrefSelector = ""
    /**
     * Holds the etDetailSniffRule text, which is stored as detailSmartSniffRule and is never
     * validated.
     */
    private var detailImgSelector = ""
    /**
     * sourceLink of the tapped search result. An empty value means no result is chosen, and
     * runDetailPreview then stops with a toast.
     */
    var selectedSourceLink = ""
    /**
     * Last keyboard state seen by the layout listener, kept so the popup is dismissed only on a
     * shown-to-hidden change.
     */
    private var keyboardShown = false

    override fun readIntentExtras(extras: Bundle?) {
        // The extra defaults to 0 when absent, so a launch without extras opens the create form.
        type = intent.getIntExtra("type", 0)
        if (type == 1) {
            id = intent.getLongExtra("id", -1L)
        }
    }

    override fun getTitleText(): String = "视频源详情"

    override fun getLayoutId(): Int = R.layout.activity_web_source_edit

    override fun loadData() {
        if (type == 1) {
            // When dbSource is null, the let block is skipped and every field stays empty.
            dbSource = DbRepository.instance.findSuperVideoSourceById(id)
            dbSource?.let {
                mViewBinding.etSourceName.setText(it.name)
                mViewBinding.etDomainUrl.setText(it.baseUrl)
                // userAgentType 1 selects phone. Any other value, including 0, selects PC.
                when (it.userAgentType) {
                    1 -> {
                        mViewBinding.rbPhone.isChecked = true
                        mViewBinding.rbPc.isChecked = false
                    }

                    else -> {
                        mViewBinding.rbPhone.isChecked = false
                        mViewBinding.rbPc.isChecked = true
                    }
                }
                mViewBinding.etSearchUrl.setText(it.searchUrl)
                mViewBinding.etSearchResultList.setText(it.resultParentRule)
                mViewBinding.etSearchResultImg.setText(it.resultPicRule)
                mViewBinding.etSearchResultName.setText(it.resultNameRule)
                // Each field maps to one record property: the href field to detailUrl and the
                // remark field to resultStatusRule. readInputs and the save paths use the same
                // pairing, so values round-trip unchanged.
                mViewBinding.etSearchResultHref.setText(it.detailUrl)
                mViewBinding.etSearchResultRemark.setText(it.resultStatusRule)
                mViewBinding.etDetailList.setText(it.detailPlayLineRule)
                mViewBinding.etDetailLineName.setText(it.detailPlayLineNameRule)
                mViewBinding.etDetailPartName.setText(it.detailPlayNameRule)
                mViewBinding.etDetailPartHref.setText(it.detailPlayUrlRule)
                mViewBinding.etDetailSniffRule.setText(it.detailSmartSniffRule)
            }
        }
    }

    override fun initView() {
        hideBaseHead()
        // Treat the soft keyboard as shown when it covers more than a fifth of the screen
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            // Uses the physical screen height. For example, on a 2400 px screen a visible bottom
            // of 1300 gives a gap of 1100, which is above 480, so the keyboard counts as shown.
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val heightDiff = screenHeight - rect.bottom
            // Read before the update, so dismissal happens on the transition alone. showRulesPop
            // runs on every pass while the keyboard is shown and relies on its own isShow guard.
            val wasKeyboardShown = keyboardShown
            if (heightDiff.absoluteValue > screenHeight / 5) {
                keyboardShown = true
                showRulesPop()
            } else {
                keyboardShown = false
                if (wasKeyboardShown) {
                    dismissRulesPop()
                }
            }
        }
        // Built once and reused. sendText routes the snippet chosen in the popup to
        // insertTextAtCursor.
        rulesPop = RulesPop(getActivityContext()).apply {
            sendText = { insertTextAtCursor(it) }
        }
        mViewBinding.rlBack.noDoubleClick { closeActivity() }
        mViewBinding.llImport.noDoubleClick { }
        mViewBinding.llDebug.noDoubleClick { }
        mViewBinding.llSave.noDoubleClick {
            saveSource()
        }
        searchPreViewAdapter = SearchVideoNewListAdapter()
        debugSearchHtmlAdapter = DebugSearchHtmlAdapter()
        debugDetailHtmlAdapter = DebugDetailHtmlAdapter()

        // The tapped item becomes the base for the detail preview, and its link is copied to the
        // clipboard and shown in a toast. The item must carry a sourceLink.
        searchPreViewAdapter.setOnItemClickListener { adapter, view, position ->
            videoDetail = searchPreViewAdapter.data[position] as VideoDetail
            selectedSourceLink = videoDetail!!.sourceLink!!
            ClipboardUtils.copyText(selectedSourceLink)
            ErrorLogUtil.showToast("网页链接:$selectedSourceLink")
        }

        // flag 0 shows results as preview cards and flag 1 shows them through the HTML debug
        // adapter. The detail buttons below use the same two flags.
        mViewBinding.btnSearchPreview.noDoubleClick { runSearch(0) }
        mViewBinding.btnSearchTest.noDoubleClick { runSearch(1) }
        mViewBinding.btnDetailPreview.noDoubleClick { runDetailPreview(0) }
        mViewBinding.btnDetailTest.noDoubleClick { runDetailPreview(1) }
    }

    /**
     * Called from the layout listener only when the keyboard was shown and is now hidden.
     */
    fun dismissRulesPop() {
        rulesPop.dismiss()
    }

    // Inserts the text at the cursor of the focused input, or appends it
    private fun insertTextAtCursor(text: String) {
        // Blank snippets are ignored. Nothing happens either when focus is missing or is not an
        // EditText.
        if (text.isBlank()) return
        val focus = window.decorView.findFocus()
        if (focus is EditText) {
            val start = focus.selectionStart
            val end = focus.selectionEnd
            val editable = focus.editableText
            // If the selection start is inside the text, the range start..end is replaced, or the
            // text is inserted when start and end are equal. Otherwise, when the cursor is at the
            // very end or there is no selection (-1), the text is appended. Example: "abc" with
            // start=end=2 and text "x" gives "abxc".
            if (start >= 0 && start < editable.length) {
                editable.replace(start, end, text)
            } else {
                editable.append(text)
            }
        }
    }

    /**
     * Each value is trimmed, so input of only whitespace reads as empty and fails the emptiness
     * checks.
     */
    fun readInputs() {
        name = mViewBinding.etSourceName.text.toString().trim()
        domain = mViewBinding.etDomainUrl.text.toString().trim()
        switchState = if (mViewBinding.rbPhone.isChecked) 1 else 0
        searchUrl = mViewBinding.etSearchUrl.text.toString().trim()
        listSelector = mViewBinding.etSearchResultList.text.toString().trim()
        imgSelector = mViewBinding.etSearchResultImg.text.toString().trim()
        nameSelector = mViewBinding.etSearchResultName.text.toString().trim()
        hrefSelector = mViewBinding.etSearchResultHref.text.toString().trim()
        nextPageSelector = mViewBinding.etSearchResultRemark.text.toString().trim()
        playListSelector = mViewBinding.etDetailList.text.toString().trim()
        lineNameSelector = mViewBinding.etDetailLineName.text.toString().trim()
        detailNameSelector = mViewBinding.etDetailPartName.text.toString().trim()
        detailHrefSelector = mViewBinding.etDetailPartHref.text.toString().trim()
        detailImgSelector = mViewBinding.etDetailSniffRule.text.toString().trim()
    }

    /**
     * Each validator toasts its first failure and returns false, so the user sees one message at a
     * time. Later groups are not checked until earlier ones pass.
     */
    fun saveSource() {
        readInputs()
        if (!validateBasicFields()) return
        if (!validateSearchFields()) return
        if (!validatePlayFields()) return

        // For new sources the entered name is the key, and a name already used as a key is refused
        // before any record is built.
        if (type == 0) {
            val existing = DbRepository.instance.findSuperVideoSourceByKey(name)
            if (existing != null) {
                ErrorLogUtil.showToast("已有该key值,请重新输入")
                return
            }
            // The key is set only on creation. For type 1 the loaded record keeps its key even if
            // the name is changed.
            dbSource = DbSuperVideoSource().apply { key = this@WebSourceEditActivity.name }
        }
        dbSource?.apply {
            this.name = this@WebSourceEditActivity.name
            baseUrl = this@WebSourceEditActivity.domain
            userAgentType = if (mViewBinding.rbPhone.isChecked) 1 else 0
            searchUrl = if (this@WebSourceEditActivity.searchUrl.startsWith("http")) {
                this@WebSourceEditActivity.searchUrl
            } else {
                baseUrl + this@WebSourceEditActivity.searchUrl
            }
            resultParentRule = this@WebSourceEditActivity.listSelector
            resultPicRule = this@WebSourceEditActivity.imgSelector
            resultNameRule = this@WebSourceEditActivity.nameSelector
            detailUrl = this@WebSourceEditActivity.hrefSelector
            resultStatusRule = this@WebSourceEditActivity.nextPageSelector
            detailPlayLineRule = this@WebSourceEditActivity.playListSelector
            detailPlayLineNameRule = this@WebSourceEditActivity.lineNameSelector
            detailPlayNameRule = this@WebSourceEditActivity.detailNameSelector
            detailPlayUrlRule = this@WebSourceEditActivity.detailHrefSelector
            detailSmartSniffRule = this@WebSourceEditActivity.detailImgSelector
        }
        // finish runs only after the save. Any validation failure or duplicate key returns earlier
        // and keeps the form open.
        DbRepository.instance.saveSuperVideoSource(dbSource!!)
        ErrorLogUtil.showToast("保存成功")
        finish()
    }

    /**
     * Only the basic and search rules are checked, so play rules may still be empty when
     * previewing a search.
     */
    fun runSearch(flag: Int) {
        readInputs()
        if (!validateBasicFields()) return
        if (!validateSearchFields()) return

        // For type 0 a fresh, unsaved record is built on every run, without the duplicate-key
        // check of saveSource. For type 1 the loaded record is updated in memory only, and nothing
        // is written to the database.
        if (type == 0) {
            dbSource = DbSuperVideoSource().apply {
                key = this@WebSourceEditActivity.name
                name = this@WebSourceEditActivity.name
                baseUrl = domain
                userAgentType = if (mViewBinding.rbPhone.isChecked) 1 else 0
                searchUrl = if (this@WebSourceEditActivity.searchUrl.startsWith("http")) {
                    this@WebSourceEditActivity.searchUrl
                } else {
                    baseUrl + this@WebSourceEditActivity.searchUrl
                }

                resultParentRule = listSelector
                resultPicRule = imgSelector
                resultNameRule = nameSelector
                detailUrl = hrefSelector
                resultStatusRule = nextPageSelector
            }

        } else {
            dbSource?.let {
                it.name = name
                it.baseUrl = domain
                it.userAgentType = if (mViewBinding.rbPhone.isChecked) 1 else 0
                it.searchUrl = if (searchUrl.startsWith("http")) {
                    searchUrl
                } else {
                    it.baseUrl + searchUrl
                }

                it.resultParentRule = listSelector
                it.resultPicRule = imgSelector
                it.resultNameRule = nameSelector
                it.detailUrl = hrefSelector
                it.resultStatusRule = nextPageSelector
            }
        }

        // The adapter is chosen before the request, so the list switches view mode even if the
        // search then fails.
        if (flag == 0) {
            mViewBinding.rvSearchContent.adapter = searchPreViewAdapter
        } else {
            mViewBinding.rvSearchContent.adapter = debugSearchHtmlAdapter
        }
        // The list is hidden during the request. It is shown again after results are set, or left
        // hidden when the search throws.
        runWithLoading {
            try {
                mViewBinding.rvSearchContent.gone()
                // The rules always run with the fixed keyword "我", so every preview issues the
                // same query.
                var superVideoSourceSearchList: List<VideoDetail>? = SuperVideoSourceManager.searchAwait(
                    mContext = getActivityContext(), dbSuperVideoSource = dbSource!!, searchName = "我"
                )
                superVideoSourceSearchList?.forEach {
                    LogUtils.e(CollectionFormatter.format(it))
                }
                // Only the first four results are shown in the preview
                if ((superVideoSourceSearchList?.size ?: 0) >= 4) {
                    // For example, 7 results are cut to the first 4, while 3 results are kept as
                    // they are.
                    superVideoSourceSearchList =
                        superVideoSourceSearchList?.subList(
                            0,
                            superVideoSourceSearchList.size.coerceAtMost(4)
                        )
                }
                // Both adapters get the same list, so the flag only decides which of them is
                // attached.
                searchPreViewAdapter.setList(superVideoSourceSearchList)
                debugSearchHtmlAdapter.setList(superVideoSourceSearchList)
                // Clearing the chosen item means runDetailPreview cannot reuse a link from an
                // earlier search.
                if (superVideoSourceSearchList.isNullOrEmpty()) {
                    videoDetail = null
                    selectedSourceLink = ""
                    ErrorLogUtil.showToast("解析结果为空，请修改后重试")
                }
                mViewBinding.rvSearchContent.visible()
            } catch (t: Throwable) {
                LogUtils.e("搜索失败")
                LogUtils.e(t.toString())
                ErrorLogUtil.showToast("搜索失败:${t.message}")
                mViewBinding.rvSearchContent.gone()
                videoDetail = null
                selectedSourceLink = ""
            }
        }
    }

    /**
     * Needs all three validators to pass, plus a search result tapped earlier.
     */
    fun runDetailPreview(flag: Int) {
        readInputs()
        if (!validateBasicFields()) return
        if (!validateSearchFields()) return
        if (!validatePlayFields()) return

        // For type 0 a new record replaces any earlier one, so the rules come only from the
        // current form.
        if (type == 0) {
            dbSource = DbSuperVideoSource().apply { key = this@WebSourceEditActivity.name }
        }
        dbSource?.apply {
            this.name = this@WebSourceEditActivity.name
            baseUrl = this@WebSourceEditActivity.domain
            userAgentType = if (mViewBinding.rbPhone.isChecked) 1 else 0
            searchUrl = if (this@WebSourceEditActivity.searchUrl.startsWith("http")) {
                this@WebSourceEditActivity.searchUrl
            } else {
                baseUrl + this@WebSourceEditActivity.searchUrl
            }

            resultParentRule = this@WebSourceEditActivity.listSelector
            resultPicRule = this@WebSourceEditActivity.imgSelector
            resultNameRule = this@WebSourceEditActivity.nameSelector
            detailUrl = this@WebSourceEditActivity.hrefSelector
            resultStatusRule = this@WebSourceEditActivity.nextPageSelector
            detailPlayLineRule = this@WebSourceEditActivity.playListSelector
            detailPlayLineNameRule = this@WebSourceEditActivity.lineNameSelector
            detailPlayNameRule = this@WebSourceEditActivity.detailNameSelector
            detailPlayUrlRule = this@WebSourceEditActivity.detailHrefSelector
            detailSmartSniffRule = this@WebSourceEditActivity.detailImgSelector
        }

        // The check comes after the record is updated, so a missing selection still leaves the
        // in-memory rules refreshed.
        if (selectedSourceLink.isEmpty()) {
            ErrorLogUtil.showToast("请先预览搜索结果并点击一条数据")
            return
        }

        // flag 0 clears the container and fills it with PlayLineLayout views; flag 1 uses the HTML
        // debug adapter. The other view is hidden, so only one of them is visible.
        if (flag == 0) {
            mViewBinding.llLineplayDynamic.removeAllViews()
            mViewBinding.llLineplayDynamic.visible()
            mViewBinding.rvDetailContent.gone()
        } else {
            mViewBinding.rvDetailContent.adapter = debugDetailHtmlAdapter
            mViewBinding.rvDetailContent.visible()
            mViewBinding.llLineplayDynamic.gone()
        }
        runWithLoading {
            try {
                // getDetailAwait is called with debug = true. The returned detail replaces
                // videoDetail, so a second run starts from the detail already parsed.
                videoDetail =
                    SuperVideoSourceManager.getDetailAwait(
                        mContext = getActivityContext(),
                        videoDetail = videoDetail!!,
                        dbSuperVideoSource = dbSource!!,
                        debug = true
                    )
                val videoLineList = videoDetail!!.videoLineList
                // A null or empty line list counts as a parse failure and hides the debug list.
                if (videoLineList.isNullOrEmpty()) {
                    ErrorLogUtil.showToast("解析失败")
                    mViewBinding.rvDetailContent.gone()
                } else {
                    if (flag == 0) {
                        // One layout per play line, with index as its position. Tapping a part
                        // takes videoList[part] of that line and opens its link in the debug
                        // player.
                        videoLineList!!.forEachIndexed { index, videoLine ->
                            val playLineLayout =
                                PlayLineLayout(
                                    getActivityContext(),
                                    index,
                                    videoLine,
                                    { _, part -> loadPlayList(videoLine.videoList!![part].sourceLink!!) }
                                )
                            mViewBinding.llLineplayDynamic.addView(playLineLayout)
                        }
                    } else {
                        debugDetailHtmlAdapter.setList(videoLineList)
                    }
                }
            } catch (t: Throwable) {
                LogUtils.e("解析失败")
                LogUtils.e(t.toString())
                ErrorLogUtil.showToast("解析失败:${t.message}")
                mViewBinding.rvDetailContent.gone()
                mViewBinding.llLineplayDynamic.gone()
            }
        }
    }

    /**
     * Wraps the link as a list of one item and plays its first entry in the debug popup. The link
     * is not parsed here.
     */
    fun loadPlayList(sourceLink: String) {
        var playUrlList: List<String>? = null
        runWithLoading {
            playUrlList = listOf(sourceLink)
            playUrlList?.firstOrNull()?.let { showDebugPlayer(it) }
        }
    }

    /**
     * Each call builds a new popup around the given URL.
     */
    fun showDebugPlayer(playUrl: String) {
        val pop = DebugPlayVideoPop(getActivityContext(), playUrl)
        PopupBuilder.Builder(getActivityContext()).asCustom(pop).show()
    }

    /**
     * The isShow guard stops repeated layout passes from stacking popups. The popup takes no
     * focus, lets touches through and ignores outside taps, so typing goes on in the field below.
     */
    fun showRulesPop() {
        if (!rulesPop.isShow()) {
            PopupBuilder.Builder(getActivityContext())
                .isRequestFocus(false)
                .hasShadowBg(false)
                .isClickThrough(true)
                .isTouchThrough(true)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(rulesPop)
                .show()
        }
    }

    /**
     * Checks, in order, that the name is present, that the domain is present and that the domain
     * passes RegexUtils.isURL. The first failure shows a toast and returns false.
     */
    fun validateBasicFields(): Boolean = when {
        TextUtils.isEmpty(name) -> {
            ErrorLogUtil.showToast("名称不能为空")
            false
        }

        TextUtils.isEmpty(domain) -> {
            ErrorLogUtil.showToast("主域名不能为空")
            false
        }

        !RegexUtils.isURL(domain) -> {
            ToastHelper.show(this, "请输入正确的主域名地址")
            false
        }

        else -> true
    }

    /**
     * All four search fields are checked for emptiness before any XPath syntax. An empty later
     * field is therefore reported before a bad earlier one. The search URL must contain "{wd}", so
     * "/search?q=abc" is refused.
     */
    fun validateSearchFields(): Boolean = when {
        TextUtils.isEmpty(searchUrl) -> {
            ErrorLogUtil.showToast("搜索链接不能为空")
            false
        }

        !searchUrl.contains("{wd}") -> {
            ToastHelper.show(this, "请输入包含\"{wd}\"的搜索链接地址")
            false
        }

        TextUtils.isEmpty(listSelector) -> {
            ErrorLogUtil.showToast("影片列表不能为空")
            false
        }

        TextUtils.isEmpty(imgSelector) -> {
            ErrorLogUtil.showToast("img不能为空")
            false
        }

        TextUtils.isEmpty(nameSelector) -> {
            ErrorLogUtil.showToast("name不能为空")
            false
        }

        TextUtils.isEmpty(hrefSelector) -> {
            ErrorLogUtil.showToast("href不能为空")
            false
        }

        !PlayerParams.isValidXpath(listSelector) -> {
            ErrorLogUtil.showToast("影片列表语法错误")
            false
        }

        !PlayerParams.isValidXpath(imgSelector) -> {
            ErrorLogUtil.showToast("img语法错误")
            false
        }

        !PlayerParams.isValidXpath(nameSelector) -> {
            ErrorLogUtil.showToast("name语法错误")
            false
        }

        !PlayerParams.isValidXpath(hrefSelector) -> {
            ErrorLogUtil.showToast("href语法错误")
            false
        }

        else -> true
    }

    /**
     * Requires the play list, part name and part href to be present and valid XPath. The line name
     * is checked only when given, and the sniff field is never checked.
     */
    fun validatePlayFields(): Boolean {
        if (TextUtils.isEmpty(playListSelector)) {
            ErrorLogUtil.showToast("播放列表不能为空")
            return false
        }
        if (TextUtils.isEmpty(detailNameSelector)) {
            ErrorLogUtil.showToast("name不能为空")
            return false
        }
        if (TextUtils.isEmpty(detailHrefSelector)) {
            ErrorLogUtil.showToast("href不能为空")
            return false
        }
        if (!PlayerParams.isValidXpath(playListSelector)) {
            ErrorLogUtil.showToast("播放列表语法错误")
            return false
        }
        // The line name rule is optional, so it is only checked when given
        if (!TextUtils.isEmpty(lineNameSelector) && !PlayerParams.isValidXpath(lineNameSelector)) {
            ErrorLogUtil.showToast("线路名称语法错误")
            return false
        }
        if (!PlayerParams.isValidXpath(detailNameSelector)) {
            ErrorLogUtil.showToast("name语法错误")
            return false
        }
        if (!PlayerParams.isValidXpath(detailHrefSelector)) {
            ErrorLogUtil.showToast("href语法错误")
            return false
        }
        return true
    }

    /**
     * Empty hook with no callers in this class.
     */
    fun onResumeHook() {

    }

    /**
     * Empty hook with no callers in this class.
     */
    fun onPauseHook() {

    }

    /**
     * The buttons set up in initView use noDoubleClick lambdas, so this override does nothing.
     */
    override fun onClick(v: View?) {

    }
}
