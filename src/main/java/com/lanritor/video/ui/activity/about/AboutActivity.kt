/*
 * About page showing the activity_about layout under a fixed title. Clicks are ignored.
 */
package com.lanritor.video.ui.activity.about

import android.view.View
import com.lanritor.video.R
import com.lanritor.video.ui.activity.base.MyBaseActivity

/** 关于我们（布局只有根视图） */
class AboutActivity : MyBaseActivity() {
    override fun getPageTitle(): String { return "关于我们" }

    override fun getLayoutId(): Int { return R.layout.activity_about }

    override fun onClick(view: View?) { }
}
