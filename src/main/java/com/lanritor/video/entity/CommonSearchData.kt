package com.lanritor.video.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** CMS 搜索/列表接口的返回 */
@Keep
data class CommonSearchData(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("list") val list: List<CommonEntity>? = null
)
