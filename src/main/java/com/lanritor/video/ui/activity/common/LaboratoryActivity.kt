/*
 * Laboratory page showing the activity_laboratory layout under a fixed title. Clicks are ignored.
 */
package com.lanritor.video.ui.activity.common

import android.view.View
import com.lanritor.video.R
import com.lanritor.video.ui.activity.base.MyBaseActivity

/** 实验室（布局只有根视图） */
class LaboratoryActivity : MyBaseActivity() {
    override fun getPageTitle(): String { return "实验室" }

    override fun getLayoutId(): Int { return R.layout.activity_laboratory }

    override fun onClick(view: View?) { }
}
