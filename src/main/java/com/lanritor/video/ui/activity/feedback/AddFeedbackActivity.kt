/*
 * Shows the add-feedback screen by giving MyBaseActivity a title and a layout. Every hook here is
 * empty, so any behaviour comes from the layout or the base class.
 */
package com.lanritor.video.ui.activity.feedback

import android.os.Bundle
import android.view.View
import com.lanritor.video.R
import com.lanritor.video.ui.activity.base.MyBaseActivity

class AddFeedbackActivity : MyBaseActivity() {
    override fun handleExtras(extras: Bundle?) { }

    override fun getPageTitle(): String { return "提交建议" }

    override fun getLayoutId(): Int { return R.layout.activity_add_feedback }

    override fun initView() { }

    override fun initListener() { }

    override fun setupContent() { }

    override fun initObserver() { }

    override fun onClick(view: View?) { }
}
