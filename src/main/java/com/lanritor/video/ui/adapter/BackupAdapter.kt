/*
 * Backup list rows. Only the name and updateTime, formatted by TimeUtils.millis2String, are set
 * here.
 */
package com.lanritor.video.ui.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbBackup

/** 备份记录：名称、时间与恢复/分享/删除 */
class BackupAdapter : BaseQuickAdapter<DbBackup, BaseViewHolder>(R.layout.item_backup) {
    override fun convert(holder: BaseViewHolder, item: DbBackup) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_time, TimeUtils.millis2String(item.updateTime))
    }
}
