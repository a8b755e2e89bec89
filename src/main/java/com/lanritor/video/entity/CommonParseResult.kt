package com.lanritor.video.entity

import androidx.annotation.Keep

/** 解析接口的返回 */
@Keep
data class CommonParseResult(
    val code: Int? = null,
    val msg: String? = null,
    val url: String? = null
)
