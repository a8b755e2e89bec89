package com.lanritor.video.entity

import androidx.annotation.Keep

/** 导入的解析源列表项 */
@Keep
data class CommonParseSource(
    val name: String? = null,
    val url: String? = null
)
