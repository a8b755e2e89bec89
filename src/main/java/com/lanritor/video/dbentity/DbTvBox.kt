/*
 * ObjectBox entity for a saved config URL, with its spider file as a remote URL and a local path,
 * enabled by default.
 */
package com.lanritor.video.dbentity

import com.blankj.utilcode.util.TimeUtils
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class DbTvBox {
    @Id
    var id = 0L
    var url: String? = null
    var note: String? = null
    var localSpiderPath: String? = null // 保存到本地的文件名
    var remoteSpiderUrl: String? = null
    var enable: Boolean? = true
    var updateTime = TimeUtils.getNowDate().time // 更新时间
    var createTime = TimeUtils.getNowDate().time // 创建时间
}
