/*
 * Shows a centered popup for adding a new video collection source or editing the `DbVideoSource`
 * passed in, with name, API URL and a found switch. `updateView` fills the form and wires the
 * buttons. Both the test and save buttons first call `readInput`, which validates the fields and
 * writes them into `dbVideoSource`. Save then fetches the API URL and sniffs the response format
 * to choose parse types and a search template. Only when the format is recognised does it persist
 * the source, run `saveCallback` and close.
 */
package com.lanritor.video.ui.view.pop

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.CenterPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopEditVodSourceBinding
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.BajieData
import com.lanritor.video.entity.CatBaseData
import com.lanritor.video.entity.CommonSearchData
import app.database.DbRepository
import com.od.dialog.LoadingDialog
import ext.click
import ext.hide
import ext.show
import http.HttpCalls
import http.HttpClient
import rxhttp.tryAwait
import kotlinx.coroutines.launch
import app.video.parse.UrlMatcher
import parse.TypeWrapper
import app.source.SourceRepository
import util.ErrorLogUtil
import java.lang.reflect.ParameterizedType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@SuppressLint("ViewConstructor")
class EditVodSourcePop(context: Context, var dbVideoSource: DbVideoSource?) : CenterPopupView(context) {
    /**
     * Set only by `updateView`, from whether a source was passed in. When adding, `readInput`
     * fills `dbVideoSource` but this stays false. So every later test or save builds a fresh
     * `DbVideoSource` and repeats the duplicate check.
     */
    var edit = false

    private val mViewBinding: PopEditVodSourceBinding by viewBinding(PopEditVodSourceBinding::bind, R.id.pop_root)

    /**
     * Runs only after a successful save, just before the popup dismisses itself.
     */
    var saveCallback: () -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.pop_edit_vod_source

    override fun onCreate() {
        super.onCreate()
        // Runs once the layout is inflated, so `mViewBinding` can resolve `R.id.pop_root`.
        updateView()
    }

    @SuppressLint("SetTextI18n","CheckResult")
    fun updateView() {
        edit = dbVideoSource != null

        if (!edit) {
            mViewBinding.apply {
                titleText.text = "新增采集源"
            }
        } else {
            mViewBinding.apply {
                titleText.text = "修改采集源"
            }
        }

        if (edit) {
            mViewBinding.apply {
                nameInput.setText(dbVideoSource!!.name)
                urlInput.setText(dbVideoSource!!.api)
                // Template 2 is the value `handleResponse` assigns to `CatBaseData` responses, and
                // only those sources show the found switch. For any other template the switch is
                // unchecked and hidden, so the next `readInput` stores `isFound` as false.
                when (dbVideoSource!!.apiSearchParseTemplate) {
                    2 -> {
                        llFound.show()
                        tvFoundTips.show()
                        switcher.setChecked(dbVideoSource!!.isFound!!)
                    }

                    else -> {
                        llFound.hide()
                        tvFoundTips.hide()
                        switcher.setChecked(false)
                    }
                }
            }
        }

        mViewBinding.apply {
            ivClose.click {
                dismiss()
            }
            btnTest.click {
                testSource()
            }
            btnSave.click {
                save()
            }
        }
    }

    /**
     * Checks the source with the parse settings already on `dbVideoSource`. For a new source these
     * are the defaults from `readInput`, since format detection happens only on save.
     */
    fun testSource() {
        KeyboardUtils.hideSoftInput(this)

        if (!readInput()) {
            return
        }

        // Bound to the popup's lifecycle, so the check stops if the popup's lifecycle is
        // destroyed. The loading dialog covers the suspended check.
        lifecycleScope.launch {
            val loadingDialog = LoadingDialog(context, "检测中")
            loadingDialog.show()
            val success = SourceRepository.checkSearchSource(dbVideoSource!!)
            loadingDialog.dismiss()
            if (success) {
                ErrorLogUtil.show("测试成功")
            } else {
                ErrorLogUtil.show("测试失败")
            }
        }
    }

    /**
     * Returns false, after showing a message, on an empty name, an empty URL, or when adding with
     * a name already used as a key. On true, `dbVideoSource` holds the form values.
     */
    fun readInput(): Boolean {
        val name = mViewBinding.run {
            nameInput.getText().toString()
        }

        val url = mViewBinding.run {
            urlInput.getText().toString()
        }

        if (name.isEmpty()) {
            ErrorLogUtil.show("名称不能为空")
            return false
        }

        if (url.isEmpty()) {
            ErrorLogUtil.show("url不能为空")
            return false
        }

        // The duplicate name check runs only when adding, so renaming an existing source is not
        // checked. A new source's key is its name, so a video source with that key is a duplicate.
        if (!edit) {
            if (DbRepository.findVideoSourceByKey(name) != null) {
                ErrorLogUtil.show("name不能重复")
                return false
            }
        }

        if (edit) {
            dbVideoSource?.apply {
                this.name = name
                // The search and detail URLs are rebuilt only when the API URL changed, so their
                // stored values survive an edit that keeps the URL. For example, URL `X` gives
                // `X?wd=` and `X?ac=videolist&ids=`.
                if (this.api != url) {
                    apiSearch = "${url}?wd="
                    apiDetail = "${url}?ac=videolist&ids="
                }
                this.api = url
                this.isFound = mViewBinding.switcher.isChecked()
            }
        } else {
            dbVideoSource = DbVideoSource().apply {
                key = name
                this.name = name
                api = url

                apiSearch = "${url}?wd="
                // These parse settings are provisional. `handleResponse` overwrites them from the
                // actual response before anything is stored.
                apiSearchParseType = 1
                apiSearchParseTemplate = 0

                apiDetail = "${url}?ac=videolist&ids="
                apiDetailParseType = 1

                group = "MY"
                sort = 80

                isFound = mViewBinding.switcher.isChecked()
            }
        }

        return true
    }

    @OptIn(ExperimentalStdlibApi::class)
    @SuppressLint("SetTextI18n")
    fun save() {

        if (!readInput()) {
            return
        }


        lifecycleScope.launch {

            val loadingDialog = LoadingDialog(context, "检测中")
            loadingDialog.show()
            val result = HttpCalls.create(
                HttpClient.get(dbVideoSource!!.api),
                TypeWrapper.wrap<String>(typeOf<String>().javaType)
            ).tryAwait()
            loadingDialog.dismiss()

            // A null or empty body, including a request that `tryAwait` turned into null, stops
            // here without saving.
            if (result.isNullOrEmpty()) {
                ErrorLogUtil.show("请检查该链接是否正确")
                return@launch
            }
            handleResponse(result)
        }
    }

    /**
     * JSON responses get parse type 1 and detail template 0. The search template follows the
     * matched class: `CommonSearchData` gives 0, `BajieData` gives 1 and `CatBaseData` gives 2.
     * XML sets every parse field to 0. Any other body, or JSON matching no class, shows an error
     * and stores nothing.
     */
    suspend fun handleResponse(result: String?) {

        if (UrlMatcher.isJsonString(result)) {
            dbVideoSource!!.apiSearchParseType = 1
            dbVideoSource!!.apiDetailParseType = 1
            dbVideoSource!!.apiDetailParseTemplate = 0
            val json = result!!
            // Tries each supported response format and takes the first one that carries content
            val data: Any = run {
                runCatching {
                    val bean = json.parseJson<CommonSearchData>()
                    if (bean.list != null) {
                        return@run bean
                    }
                }.onFailure {
                    LogUtils.e(CommonSearchData::class.java.name + "解析失败")
                }
                runCatching {
                    val bean = json.parseJson<CatBaseData>()
                    if (bean.data != null) {
                        return@run bean
                    }
                }.onFailure {
                    LogUtils.e(CatBaseData::class.java.name + "解析失败")
                }
                runCatching {
                    val bean = json.parseJson<BajieData>()
                    if (bean.data != null) {
                        return@run bean
                    }
                }.onFailure {
                    LogUtils.e(BajieData::class.java.name + "解析失败")
                }
                "未找到对应类型的数据"
            }
            when (data) {
                is String -> {
                    ErrorLogUtil.show(
                        "返回数据格式错误 " +
                                "或者 暂不支持该返回格式，请进群联系作者 (>_<)"
                    )
                    return
                }

                is CommonSearchData -> {
                    LogUtils.e("CommonSearchData类型")
                    dbVideoSource!!.apiSearchParseTemplate = 0
                }

                is CatBaseData -> {
                    LogUtils.e("CatBaseData类型")
                    dbVideoSource!!.apiSearchParseTemplate = 2
                }

                is BajieData -> {
                    LogUtils.e("BajieData类型")
                    dbVideoSource!!.apiSearchParseTemplate = 1
                }
            }
        } else if (UrlMatcher.isXmlString(result)) {
            dbVideoSource!!.apiSearchParseType = 0
            dbVideoSource!!.apiSearchParseTemplate = 0
            dbVideoSource!!.apiDetailParseType = 0
            dbVideoSource!!.apiDetailParseTemplate = 0
        } else {
            ErrorLogUtil.show(
                "返回数据格式错误 " +
                        "或者 暂不支持该返回格式，请进群联系作者 (>_<)"
            )
            return
        }

        // The callback runs while the popup is still showing, and the popup dismisses right after.
        DbRepository.saveVideoSource(dbVideoSource!!)
        saveCallback()
        dismiss()
    }


}

// Gson parsing that also covers array and list target types
private inline fun <reified T : Any> String.parseJson(): T {
    // Array targets and `List`/`ArrayList` parameterized targets are parsed with the full
    // `TypeToken` type so element types are kept. The three plain classes used in this popup take
    // the last branch.
    return if (T::class.java.isArray) {
        Gson().fromJson<Any>(this, object : TypeToken<T>() {}.type) as T
    } else {
        val type = object : TypeToken<T>() {}.type
        val rawType = (type as? ParameterizedType)?.rawType
        if (rawType == List::class.java || rawType == ArrayList::class.java) {
            Gson().fromJson<Any>(this, type) as T
        } else {
            Gson().fromJson(this, T::class.java)
        }
    }
}

// the binding's names under the ones this pop uses
private val PopEditVodSourceBinding.titleText get() = tvPopTitle
private val PopEditVodSourceBinding.nameInput get() = etName
private val PopEditVodSourceBinding.urlInput get() = etUrl
