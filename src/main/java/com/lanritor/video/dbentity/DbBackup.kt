/*
 * ObjectBox entity for one backup record, holding its version and type, a name and note, three
 * path strings, and two timestamps. The id starts at 0, so ObjectBox assigns one when the record
 * is first put. Both times default to epoch milliseconds taken when the object is constructed.
 */
package com.lanritor.video.dbentity

import com.blankj.utilcode.util.TimeUtils
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 备份的记录
 */
@Entity
class DbBackup {

    /**
     * 唯一标识码
     */
    @Id
    var id: Long = 0


    var backupId: String? = null

    /**
     * 备份的版本号
     */
    var version: Int = 1

    /**
     * 备份的类型。
     */
    var type: Int = 0

    /**
     * 备份的名称是什么
     */
    var name: String? = null

    /**
     * 版本的的备注信息
     */
    var note: String? = null


    var sharePath: String? = null


    /**
     * 远程的地址是什么
     */
    var remotePath: String? = null

    /**
     * 本地的地址是什么
     */
    var localPath: String? = null


    /**
     * 更新时间
     */
    var updateTime = TimeUtils.getNowDate().time

    /**
     * 创建时间
     */
    var createTime = TimeUtils.getNowDate().time
}
