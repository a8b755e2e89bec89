/*
 * A centered popup for adding a parse source, or for editing the one passed in, using name, API
 * url and sniff fields. onCreate fills the views and wires the close, test and save buttons. Test
 * and save both go through validateInput, which checks the fields and then writes them into
 * dbParseSource. Save stores the source through DbRepository, calls saveCallback and dismisses.
 * Test checks the source through SourceRepository in a coroutine and shows the result as a toast.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopEditParseSourceBinding
import com.lanritor.video.dbentity.DbParseSource
import app.database.DbRepository
import ext.debounceClick
import kotlinx.coroutines.launch
import app.source.SourceRepository
import util.ErrorLogUtil as ToastUtil

class EditParseSourcePop(
    context: Context,
    var dbParseSource: DbParseSource?
) :
    CenterPopupView(context) {


    private val mViewBinding: PopEditParseSourceBinding by viewBinding(PopEditParseSourceBinding::bind, R.id.pop_root)

    var edit = false

    var saveCallback: () -> Unit = {}

    override fun onCreate() {
        super.onCreate()
        setupViews()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_edit_parse_source
    }

    fun setupViews() {
        // The mode is fixed here from whether a source was passed in; null means add mode.
        edit = dbParseSource != null
        if (!edit) {
            mViewBinding.titleText.setText("新增解析")
        } else {
            mViewBinding.titleText.setText("修改解析")
        }
        if (edit) {
            mViewBinding.nameEdit.setText(dbParseSource!!.name)
            mViewBinding.urlEdit.setText(dbParseSource!!.api)
            mViewBinding.switcher.setChecked(dbParseSource!!.sniff!!)
        }

        mViewBinding.ivClose.debounceClick {
            dismiss()
        }

        mViewBinding.btnTest.debounceClick {
            testParseSource()
        }

        mViewBinding.btnSave.debounceClick {
            saveSource()
        }
    }

    fun validateInput(): Boolean {
        val name = mViewBinding.nameEdit.text.toString()
        val url = mViewBinding.urlEdit.text.toString()
        if (name.isEmpty()) {
            ToastUtil.show("名称不能为空")
            return false
        }
        if (url.isEmpty()) {
            ToastUtil.show("url不能为空")
            return false
        }
        // Only new sources are checked against stored names.
        if (!edit) {
            // 查duplicate name
            if (DbRepository.hasParseSourceName(name)) {
                ToastUtil.show("name不能重复")
                return false
            }
        }
        // On success this writes the fields into dbParseSource, so a test also changes an edited
        // source in memory before any save. In add mode each call builds a new DbParseSource whose
        // key equals its name.
        if (edit) {
            dbParseSource?.let {
                it.name = name
                it.api = url
                it.sniff = mViewBinding.switcher.isChecked()
            }
        } else {
            dbParseSource = DbParseSource().apply {
                key = name
                this.name = name
                api = url
                sniff = mViewBinding.switcher.isChecked()
                builtIn = false
            }
        }
        return true
    }

    fun saveSource() {
        if (!validateInput()) {
            return
        }

        // The !! relies on validateInput having just set or updated dbParseSource.
        DbRepository.saveParseSource(dbParseSource!!)
        saveCallback.invoke()
        dismiss()
    }

    fun testParseSource() {
        KeyboardUtils.hideSoftInput(this)
        if (!validateInput()) {
            return
        }
        // The toast is shown once the check returns, while the popup's lifecycle scope is still
        // active.
        lifecycleScope.launch {
            if (SourceRepository.checkParseSource(dbParseSource!!)) {
                ToastUtil.show("测试成功")
            } else {
                ToastUtil.show("测试失败")
            }
        }
    }


}

// the binding's names under the ones this pop uses
private val PopEditParseSourceBinding.ivClose get() = closeIcon
private val PopEditParseSourceBinding.btnTest get() = testButton
private val PopEditParseSourceBinding.btnSave get() = saveButton
