/*
 * Shows a bottom sheet of the enabled video sources from DbRepository, checks the one whose key
 * matches the key passed in and scrolls to it, and filters rows by name while the user types.
 * Tapping a row saves its key in SPStaticUtils, passes the matching DbVideoSource to the caller's
 * callback, then closes the sheet. The full list built in onCreate() is reused by every filter
 * pass, while the adapter holds only the rows on screen.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SPStaticUtils
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.PopChangeSourceBinding
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.ChangeSourceData
import com.lanritor.video.ui.adapter.ChangeSourceAdapter
import app.database.DbRepository
import com.blankj.utilcode.util.SizeUtils

class ChangeSourcePop(context: Context,
                      foundSourceKey: String,
                      onItemClick: (DbVideoSource) -> Unit
                      ): BottomPopupView(context) {
    private val mViewBinding: PopChangeSourceBinding by viewBinding(PopChangeSourceBinding::bind, R.id.pop_root)
    /**
     * Row of the matched source in the full list; stays 0 when no key matches, so the list opens
     * at the top with no row checked.
     */
    var position = 0
    lateinit var mAdapter: ChangeSourceAdapter
    var mFoundSourceKey: String = ""
    var mOnItemClick: (DbVideoSource) -> Unit = {}

    init {
        mFoundSourceKey = foundSourceKey
        mOnItemClick = onItemClick
    }

    override fun onCreate() {
        super.onCreate()
        mViewBinding.closeIcon.setOnClickListener {
            dismiss()
        }
        mViewBinding.clearIcon.setOnClickListener {
            mViewBinding.keywordsEdit.setText("")
        }
        mAdapter = ChangeSourceAdapter()
        val sourceList = mutableListOf<ChangeSourceData>()
        val sources: List<DbVideoSource>? = DbRepository.findEnabledVideoSources()
        // Every enabled source is added, so an index here equals its row in sourceList; a null
        // result leaves the list empty.
        sources?.forEachIndexed { index, it ->
            val t = ChangeSourceData(it.key!!, it.name!!,false)
            if(it.key == mFoundSourceKey){
                position = index
                t.check = true
            }
            sourceList.add(t)
        }

        // Here position is the tapped row in the adapter's current, possibly filtered, data, not
        // the field above; the key is then looked up in the unfiltered sources.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            SPStaticUtils.put("wbg.video.found.key", mAdapter.data[position].key)
            mOnItemClick(sources?.find { it.key == mAdapter.data[position].key }!!)
            dismiss()
        }


        mAdapter.setList(sourceList)
        mViewBinding.contentRecycler.adapter = mAdapter
        mViewBinding.contentRecycler.scrollToPosition(position)
        mViewBinding.keywordsEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // 在文本改变前调用
            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 当文本改变时调用
            }

            // Matching is a case-sensitive substring test on the name, so typing "TV" keeps "MyTV"
            // but drops "mytv"; clearing the text restores the full list.
            override fun afterTextChanged(s: Editable?) {
                // 在 EditText 文本改变后调用
                if (s.toString().isNotEmpty()) {
                    mAdapter.setList(mutableListOf<ChangeSourceData>().apply {
                        sourceList.forEach {
                            if (it.name.contains(s.toString())) {
                                add(it)
                            }
                        }
                    })
                } else {
                    mAdapter.setList(sourceList)
                }
            }
        })
    }


    /**
     * Caps the height at screen minus status bar minus 250dp; a 2000px screen with an 80px status
     * bar at density 3 gives 2000 - 80 - 750 = 1170px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) - XPopupUtils.getStatusBarHeight(hostWindow)) - SizeUtils.dp2px(250f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_change_source
    }

}
