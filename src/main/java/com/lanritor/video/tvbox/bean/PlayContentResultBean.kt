package com.lanritor.video.tvbox.bean

import androidx.annotation.Keep

/** Spider.playerContent 的返回 */
@Keep
data class PlayContentResultBean(
    var url: String? = null,
    var playUrl: String? = null,
    var jx: Int? = 0,
    var parse: Int? = 0,
    var header: String? = null
)
