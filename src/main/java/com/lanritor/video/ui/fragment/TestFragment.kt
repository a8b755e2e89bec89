/*
 * Placeholder fragment that inflates the home layout, leaves every MyBaseFragment hook empty, and
 * only tells the base class to show its loading state.
 */
package com.lanritor.video.ui.fragment

import android.view.View
import com.lanritor.video.R
import com.lanritor.video.ui.fragment.base.MyBaseFragment

class TestFragment : MyBaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onClick(v: View) {
    }

    override fun initListener() {
    }

    override fun loadData() {
    }

    override fun fetchData() {
    }

    override fun initArguments() {
    }

    override fun initView() {
    }

    override fun getShouldShowLoading(): Boolean {
        return true
    }

    companion object
}
