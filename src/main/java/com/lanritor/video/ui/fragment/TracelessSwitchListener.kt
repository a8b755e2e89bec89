package com.lanritor.video.ui.fragment

import com.blankj.utilcode.util.SPStaticUtils

// SwitcherX 开关点击回调函数
internal val TracelessSwitchListener: (Boolean) -> Unit = { isChecked ->
    SPStaticUtils.put("wbg.video.browse.traceless", isChecked)
}
