/*
 * Bare screen titled "test" that shows the activity_test layout; every hook it overrides from
 * MyBaseActivity is left empty.
 */
package com.lanritor.video.ui.activity.common

import android.view.View
import com.lanritor.video.R
import com.lanritor.video.ui.activity.base.MyBaseActivity

class TestActivity : MyBaseActivity() {
    override fun getTitleText(): String {
        return "test"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test
    }

    override fun initListeners() {
    }

    override fun loadData() {
    }

    override fun initViews() {
    }

    override fun inflateBinding() {
    }

    override fun onClick(v: View) {
    }
}
