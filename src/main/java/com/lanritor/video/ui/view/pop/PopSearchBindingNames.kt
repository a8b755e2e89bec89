package com.lanritor.video.ui.view.pop

import com.lanritor.video.databinding.PopSearchVideoBinding

// SearchVideoPop names two views differently from the binding class.
val PopSearchVideoBinding.contentList get() = rvContent
val PopSearchVideoBinding.titleText get() = tvPopTitle
