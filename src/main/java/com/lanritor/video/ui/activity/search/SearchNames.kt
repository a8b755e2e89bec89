package com.lanritor.video.ui.activity.search

import com.lanritor.video.databinding.ActivitySearchResultBinding
import com.lanritor.video.databinding.ActivitySearchVideoBinding
import com.lanritor.video.R
import com.lanritor.video.ui.activity.base.MyBaseActivity
import statusbar.StatusBarHelper

// The screens name some views differently from their binding classes.
val ActivitySearchVideoBinding.etKeywords get() = keywordsInput
val ActivitySearchVideoBinding.ivDelete get() = deleteImage
val ActivitySearchVideoBinding.ivBack get() = backImage
val ActivitySearchVideoBinding.rlGroup get() = groupLayout
val ActivitySearchVideoBinding.rvContent get() = contentList
val ActivitySearchResultBinding.rvGroup get() = groupList

/** The status bar colour the base screens use. */
fun MyBaseActivity.setStatusBar() = StatusBarHelper.setColor(this, getColor(R.color.status_bar_color), 0)
