package com.lanritor.video.entity

import androidx.annotation.Keep

/** 筛选项（分类适配器里的一个标签） */
@Keep
data class CategoryData(
    var id: String?,
    var name: String?,
    var value: String?,
    var sel: Boolean = false
) {
    /** 拼进分类地址的取值 */
    val path: String? get() = value

    /** 筛选取值（TVBox 筛选项的 v） */
    val code: String? get() = id
}
