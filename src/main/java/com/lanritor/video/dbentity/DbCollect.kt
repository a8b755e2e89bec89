/*
 * ObjectBox entity for a saved favourite. An id of 0 lets ObjectBox assign one on the first put,
 * and createTime takes the current epoch milliseconds when the object is constructed.
 */
package com.lanritor.video.dbentity

import com.blankj.utilcode.util.TimeUtils
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 收藏表
 */
@Entity
class DbCollect {
    @Id
    var id = 0L
    var name: String? = null
    var sourceKey: String? = null
    var pic: String? = null
    var type: String? = null
    var area: String? = null
    var status: String? = null
    var jsonStr: String? = null
    var note: String? = null
    var createTime = TimeUtils.getNowDate().time
}
