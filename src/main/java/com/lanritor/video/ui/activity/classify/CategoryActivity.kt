/*
 * Opens a full-screen list for one video category. The category number comes from the launching
 * intent in readIntentExtras, then initViews uses it to pick the title and to build the content
 * fragment placed in rl_main.
 */
package com.lanritor.video.ui.activity.classify

import android.os.Bundle
import android.view.View
import com.lanritor.video.R
import com.lanritor.video.ui.activity.base.MyBaseActivity
import com.lanritor.video.ui.fragment.CategoryChildFragment

class CategoryActivity : MyBaseActivity() {
    // 1 电影, 2 剧集, 3 综艺, 4 动漫
    private var categoryType = 3

    override fun readIntentExtras(extras: Bundle?) {
        // The value is read from the activity's own intent rather than the extras argument; if the
        // "type" key is missing, the default of 3 is kept.
        categoryType = intent.getIntExtra("type", categoryType)
    }

    override fun getTitleText(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_category
    }

    override fun initListeners() {
    }

    override fun loadData() {

    }

    override fun initViews() {
        // Only values 1 to 4 set a title; any other number matches no branch, so no title is set
        // here.
        when (categoryType) {
            1 -> {
                setBaseTitle("电影")
            }
            2 -> {
                setBaseTitle("剧集")
            }
            3 -> {
                setBaseTitle("综艺")
            }
            4 -> {
                setBaseTitle("动漫")
            }
        }
        // Replace swaps out whatever rl_main already holds, so the container only ever shows one
        // fragment, built from an empty string and this categoryType.
        supportFragmentManager.beginTransaction().replace(
            R.id.rl_main, CategoryChildFragment.create("", categoryType)
        ).commit()
    }

    override fun inflateBinding() {
    }

    override fun onClick(v: View) {
    }
}
