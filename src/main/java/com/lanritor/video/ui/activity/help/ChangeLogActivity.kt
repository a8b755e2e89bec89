/*
 * Displays the bundled change log as rendered Markdown in tvContent, with the view binding taken
 * from the ll_main view.
 */
package com.lanritor.video.ui.activity.help

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivityChangeLogBinding
import com.lanritor.video.ui.activity.base.MyBaseActivity
import markdown.MarkdownBuilder
import html.HtmlPlugin
import table.TablePlugin
import image.ImagePlugin

class ChangeLogActivity : MyBaseActivity() {
    val mViewBinding: ActivityChangeLogBinding by viewBinding(ActivityChangeLogBinding::bind, R.id.ll_main)

    override fun handleExtras(extras: Bundle?) { }

    override fun getPageTitle(): String { return "更新日志" }

    override fun getLayoutId(): Int { return R.layout.activity_change_log }

    override fun initView() { }

    override fun initListener() { }

    override fun setupContent() {
        // The renderer is built anew on each setupContent call with HTML, table and image plugins,
        // so the Markdown file can contain inline HTML, tables and images.
        val markdown = MarkdownBuilder.create(getContext())
            .plugin(HtmlPlugin.create(getContext()))
            .plugin(TablePlugin.create())
            .plugin(ImagePlugin.create(getContext()))
            .build()

        // The whole help/changeLog.md asset is read into bytes and decoded as UTF-8. use closes
        // the stream even if reading fails, and a missing asset makes assets.open throw.
        mViewBinding
            .tvContent
            .apply { markdown.setMarkdown(this, assets.open("help/changeLog.md").use { it.readBytes() }.toString(Charsets.UTF_8)) }
    }

    override fun initObserver() { }

    override fun onClick(view: View?) { }
}
