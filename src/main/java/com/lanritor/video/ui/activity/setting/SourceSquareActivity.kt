/*
 * Settings screen titled 源广场 whose layout hosts a SourceSquareFragment. When the view is set up,
 * it tells that fragment to load its data, and every other lifecycle hook is empty.
 */
package com.lanritor.video.ui.activity.setting

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivitySourceSquareBinding
import com.lanritor.video.ui.activity.base.MyBaseActivity
import com.lanritor.video.ui.fragment.SourceSquareFragment

class SourceSquareActivity : MyBaseActivity() {
    // 第二个参数为根布局 id
    private val mViewBinding: ActivitySourceSquareBinding by viewBinding(ActivitySourceSquareBinding::bind, 2131363600)

    override fun getChildTitle() = "源广场"

    override fun getLayoutID() = R.layout.activity_source_square

    override fun initData() {
    }

    override fun initMainNetData() {
    }

    override fun initExtras(extras: Bundle?) {
    }

    /**
     * The fragment is looked up by its id in the layout, and the cast assumes it is attached by
     * the time initView runs.
     */
    override fun initView() {
        (supportFragmentManager.findFragmentById(R.id.urls_fragment_source_square) as SourceSquareFragment).loadData()
    }

    override fun initViewModel() {
    }

    override fun onClick(v: View?) {
    }
}
