/*
 * Displays the bundled usage instructions as rendered Markdown in tvContent, with the view binding
 * taken from the ll_main view.
 */
package com.lanritor.video.ui.activity.help

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivityDirectionsUseBinding
import com.lanritor.video.ui.activity.base.MyBaseActivity
import markdown.MarkdownBuilder
import html.HtmlPlugin
import table.TablePlugin
import image.ImagePlugin

class DirectionsUseActivity : MyBaseActivity() {
    val mViewBinding: ActivityDirectionsUseBinding by viewBinding(ActivityDirectionsUseBinding::bind, R.id.ll_main)

    override fun handleExtras(extras: Bundle?) { }

    override fun getPageTitle(): String { return "使用说明" }

    override fun getLayoutId(): Int { return R.layout.activity_directions_use }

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

        // The whole help/appHelp.md asset is read into bytes and decoded as UTF-8. use closes the
        // stream even if reading fails, and a missing asset makes assets.open throw.
        mViewBinding
            .tvContent
            .apply { markdown.setMarkdown(this, assets.open("help/appHelp.md").use { it.readBytes() }.toString(Charsets.UTF_8)) }
    }

    override fun initObserver() { }

    override fun onClick(view: View?) { }
}
