/*
 * Lets the user create a new video source or edit a stored one, then either save it or test it
 * against its search and detail APIs. readIntentExtras sets sourceType (1 means edit) and
 * sourceId, and loadData uses them to fill the form from DbRepository or to seed default tags.
 * Each picker is handed a TextView, and saveSource reads that TextView's tag back as a number.
 * saveSource validates the inputs, builds a fresh DbVideoSource and then either saves it and
 * closes, or passes it to verifySource without saving.
 */
package com.lanritor.video.ui.activity.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.RegexUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivitySourceManagerDetailBinding
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.ui.activity.base.MyBaseActivity
import app.source.SourceRepository
import util.ErrorLogUtil
import binding.BindingUtils
import toast.ToastHelper
import ext.click as scrollClick
import douban.fetch.PickerHelper
import app.database.DbRepository

class SourceManagerDetailActivity : MyBaseActivity() {
    
    /**
     * requireViewById throws if no view with id ll_main exists, so the layout from getLayoutId
     * must contain it before mViewBinding is first read.
     */
    private val viewBindingDelegate = viewBinding(
        BindingUtils.noOpCallback()
    ) { activity: SourceManagerDetailActivity ->
        ActivitySourceManagerDetailBinding.bind(
            ActivityCompat.requireViewById(
                activity, R.id.ll_main
            )
        )
    }
    
    private val mViewBinding by viewBindingDelegate

    /**
     * 1 means edit and anything else takes the create paths in loadData and saveSource. Only the
     * value 0 triggers the duplicate-key check, so other values skip it.
     */
    private var sourceType = 0
    /**
     * Stays -1 unless sourceType is 1, and in edit mode it becomes the id of the saved object.
     */
    private var sourceId: Long = -1
    /**
     * Set only in edit mode; saveSource copies isActive and enable from it with !!, so it must be
     * non-null when an edit is saved.
     */
    private var currentSource: DbVideoSource? = null

    override fun readIntentExtras(extras: Bundle?) {
        // Reads from the activity's intent rather than the extras parameter; a missing "type"
        // gives 0, which is create mode.
        sourceType = intent.getIntExtra("type", 0)
        if (sourceType == 1) {
            sourceId = intent.getLongExtra("id", -1)
        }
    }

    override fun getPageTitle(): String {
        return "视频源详情"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_source_manager_detail
    }

    override fun initView() {

    }

    override fun loadData() {
        if (sourceType == 1) {
            // If no record matches, the run block is skipped, leaving the form empty and no tags
            // set.
            currentSource = DbRepository.findVideoSourceById(sourceId)
            currentSource?.run {
                mViewBinding.keyInput.setText(key)
                // The key is locked while editing because saveSource checks for duplicate keys
                // only when creating.
                mViewBinding.keyInput.isEnabled = false
                // The tag keeps the numeric sort value and the text keeps the group label;
                // saveSource stores both.
                mViewBinding.tvLevel.tag = sort
                mViewBinding.tvLevel.text = group
                mViewBinding.nameInput.setText(name)
                mViewBinding.apiInput.setText(api)
                mViewBinding.apiSearchInput.setText(apiSearch)
                mViewBinding.tvSearchParseType.tag = apiSearchParseType
                // The !! throws if the stored parse type is null; the same holds for the three
                // template and type fields below.
                mViewBinding.tvSearchParseType.text = PickerHelper.getFormatName(apiSearchParseType!!)
                mViewBinding.tvSearchParseTemplate.tag = apiSearchParseTemplate
                mViewBinding.tvSearchParseTemplate.text = PickerHelper.getCoverTemplateName(apiSearchParseTemplate!!)
                mViewBinding.apiDetailInput.setText(apiDetail)
                mViewBinding.tvDetailParseType.tag = apiDetailParseType
                mViewBinding.tvDetailParseType.text = PickerHelper.getFormatName(apiDetailParseType!!)
                mViewBinding.tvDetailParseTemplate.tag = apiDetailParseTemplate
                mViewBinding.tvDetailParseTemplate.text = PickerHelper.getTemplateName(apiDetailParseTemplate!!)
                mViewBinding.jiexiUrlInput.setText(apiDetailJiexiUrl)
                mViewBinding.noteInput.setText(note)
            }
        } else {
            // Seeds the tags that saveSource parses with toInt, so a new source saves with sort 70
            // and parse values 0 when no picker is touched.
            mViewBinding.tvLevel.tag = 70
            mViewBinding.tvSearchParseType.tag = 0
            mViewBinding.tvSearchParseTemplate.tag = 0
            mViewBinding.tvDetailParseType.tag = 0
            mViewBinding.tvDetailParseTemplate.tag = 0
        }
    }

    override fun initListeners() {
        hideBaseHead()
        mViewBinding.rlBack.scrollClick {
            closePage()
        }
        // Import and debug only show a toast.
        mViewBinding.llImport.scrollClick {
            ErrorLogUtil.toast("导入")
        }
        mViewBinding.llDebug.scrollClick {
            ErrorLogUtil.toast("debug")
        }
        mViewBinding.llSave.scrollClick {
            saveSource()
        }
        mViewBinding.btnSave.scrollClick {
            saveSource()
        }

        // Passing 1 runs the same validation and build as saving but calls verifySource instead of
        // writing to the database.
        mViewBinding.btnTest.scrollClick {
            saveSource(1)
        }

        // The picker gets tvLevel itself; saveSource later reads its text as the group and its tag
        // as the sort.
        mViewBinding.rlLevel.scrollClick {
            PickerHelper.showPicker(
                getActivityContext(),
                mViewBinding.tvLevel, // 绑定当前 TextView
                PickerHelper.getQualityOptions() // 提供选项列表
            )
        }

        mViewBinding.rlSearchType.scrollClick {
            PickerHelper.showPicker(
                getActivityContext(),
                mViewBinding.tvSearchParseType, // 绑定当前 TextView
                PickerHelper.getFormatOptions() // 提供选项列表
            )
        }
        mViewBinding.rlSearchParseTemplate.scrollClick {
            PickerHelper.showPicker(
                getActivityContext(),
                mViewBinding.tvSearchParseTemplate, // 绑定当前 TextView
                PickerHelper.getCoverTemplateOptions() // 提供选项列表
            )
        }
        mViewBinding.rlDetailType.scrollClick {
            PickerHelper.showPicker(
                getActivityContext(),
                mViewBinding.tvDetailParseType, // 绑定当前 TextView
                PickerHelper.getFormatOptions() // 提供选项列表
            )
        }
        mViewBinding.rlDetailParseTemplate.scrollClick {
            PickerHelper.showPicker(
                getActivityContext(),
                mViewBinding.tvDetailParseTemplate, // 绑定当前 TextView
                PickerHelper.getTemplateOptions() // 提供选项列表
            )
        }
    }

    override fun initData() {

    }

    override fun onClick(v: View?) {

    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns: key, name, api,
     * search api and detail api, each URL checked after its empty check. For example, an api of
     * "abc" passes the empty check, fails RegexUtils.isURL, shows "请输入正确的api地址" and saves nothing.
     */
    fun saveSource(saveType:Int = 0) {
        if (TextUtils.isEmpty("${mViewBinding.keyInput.text}")) {
            ErrorLogUtil.toast("key不能为空")
            return
        }

        if (TextUtils.isEmpty("${mViewBinding.nameInput.text}")) {
            ErrorLogUtil.toast("名称不能为空")
            return
        }

        if (TextUtils.isEmpty("${mViewBinding.apiInput.text}")) {
            ErrorLogUtil.toast("api不能为空")
            return
        }

        // Each API field must be non-empty and also pass RegexUtils.isURL; the empty check comes first, so an
        // empty field shows the "cannot be empty" message.
        if (!RegexUtils.isURL("${mViewBinding.apiInput.text}")) {
            ToastHelper.show(this, "请输入正确的api地址")
            return
        }

        if (TextUtils.isEmpty("${mViewBinding.apiSearchInput.text}")) {
            ErrorLogUtil.toast("搜索api不能为空")
            return
        }

        if (!RegexUtils.isURL("${mViewBinding.apiSearchInput.text}")) {
            ToastHelper.show(this, "请输入正确的搜索api地址")
            return
        }

        if (TextUtils.isEmpty("${mViewBinding.apiDetailInput.text}")) {
            ErrorLogUtil.toast("详情api不能为空")
            return
        }

        if (!RegexUtils.isURL("${mViewBinding.apiDetailInput.text}")) {
            ToastHelper.show(this, "请输入正确的详情api地址")
            return
        }

        // Runs only for new sources; in edit mode the key field is disabled, so the key cannot
        // change.
        if (sourceType == 0 && DbRepository.findVideoSourceByKey("${mViewBinding.keyInput.text}") != null) {
            //新建如果已有key值则不能保存
            ErrorLogUtil.toast("已有该key值,请重新输入")
            return
        }

        // A new object is built on every call, so any field not set below keeps DbVideoSource's
        // own default.
        var source = DbVideoSource()

        source.key = "${mViewBinding.keyInput.text}"
        source.group = mViewBinding.tvLevel.text.toString()
        // Tags are converted through toString().toInt(); for example, the seeded tag 70 becomes
        // "70" and then 70.
        source.sort = mViewBinding.tvLevel.tag.toString().toInt()
        source.name = "${mViewBinding.nameInput.text}"
        source.api = "${mViewBinding.apiInput.text}"
        source.apiSearch = "${mViewBinding.apiSearchInput.text}"
        source.apiDetail = "${mViewBinding.apiDetailInput.text}"
        source.apiDetailJiexiUrl = "${mViewBinding.jiexiUrlInput.text}"
        source.note = "${mViewBinding.noteInput.text}"
        // updateTime is the current time in milliseconds.
        source.updateTime = TimeUtils.getNowDate().time
        source.apiSearchParseType = mViewBinding.tvSearchParseType.tag.toString().toInt()
        source.apiSearchParseTemplate = mViewBinding.tvSearchParseTemplate.tag.toString().toInt()
        source.apiDetailParseType = mViewBinding.tvDetailParseType.tag.toString().toInt()
        source.apiDetailParseTemplate = mViewBinding.tvDetailParseTemplate.tag.toString().toInt()
        // Always 0, because the screen has no control for this template.
        source.apiDetailParsePlayUrlTemplate = 0

        // Editing keeps the stored id, isActive and enable but leaves createTime unset on this
        // object. Creating sets both flags to true and stamps createTime.
        if (sourceType == 1) {
            source.id = sourceId
            source.isActive = currentSource!!.isActive
            source.enable = currentSource!!.enable
        } else {
            source.isActive = true
            source.enable = true
            source.createTime = TimeUtils.getNowDate().time
        }
        // saveType 0 saves and closes the page; any other value only verifies.
        if (saveType == 0) {
            DbRepository.saveVideoSource(source)
            closePage()
        } else {
            verifySource(source)
        }
    }

    /**
     * Runs inside runWithLoading, searching with the fixed keyword "jojo". It passes only if the
     * first result's detail from fillVideoDetail has a non-empty videoLineList. Later results are
     * never checked, and the source is not saved either way.
     */
    fun verifySource(dbVideoSource: DbVideoSource) {
        runWithLoading {
            val list = SourceRepository.searchVideos(dbVideoSource, "jojo")
            if (list.isEmpty()) {
                ErrorLogUtil.toast("验证失败")
                // Leaves only the runWithLoading lambda, not verifySource's caller.
                return@runWithLoading
            } else {
                val videoSimple = list.first()
                val videoDetail = SourceRepository.fillVideoDetail(videoSimple)
                if (videoDetail.videoLineList.isNullOrEmpty()) {
                    ErrorLogUtil.toast("验证失败")
                } else {
                    ErrorLogUtil.toast("验证成功")
                }
            }
        }
    }
}

// the binding's names under the ones this screen uses
private val ActivitySourceManagerDetailBinding.rlBack get() = backLayout
/**
 * These extensions are private to the file, so the renamed accessors exist only for this activity.
 */
private val ActivitySourceManagerDetailBinding.llImport get() = importLayout
private val ActivitySourceManagerDetailBinding.llDebug get() = debugLayout
private val ActivitySourceManagerDetailBinding.llSave get() = saveLayout
private val ActivitySourceManagerDetailBinding.btnSave get() = saveButton
private val ActivitySourceManagerDetailBinding.btnTest get() = testButton
private val ActivitySourceManagerDetailBinding.rlLevel get() = levelLayout
private val ActivitySourceManagerDetailBinding.tvLevel get() = levelText
private val ActivitySourceManagerDetailBinding.rlSearchType get() = searchTypeLayout
private val ActivitySourceManagerDetailBinding.tvSearchParseType get() = searchParseTypeText
private val ActivitySourceManagerDetailBinding.rlSearchParseTemplate get() = searchParseTemplateLayout
private val ActivitySourceManagerDetailBinding.tvSearchParseTemplate get() = searchParseTemplateText
private val ActivitySourceManagerDetailBinding.rlDetailType get() = detailTypeLayout
private val ActivitySourceManagerDetailBinding.tvDetailParseType get() = detailParseTypeText
private val ActivitySourceManagerDetailBinding.rlDetailParseTemplate get() = detailParseTemplateLayout
private val ActivitySourceManagerDetailBinding.tvDetailParseTemplate get() = detailParseTemplateText
