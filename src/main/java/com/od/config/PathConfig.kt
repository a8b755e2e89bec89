/*
 * Central place for the data and backup paths, the VIP site flags, the shared empty-list view and
 * the theme colour presets. Each call builds its value afresh: lists are new instances and paths
 * are looked up again, so a caller can change what it gets without affecting others. getFile
 * ignores whether creation succeeded and returns the File either way.
 */
package com.od.config

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.lanritor.video.R
import douban.fetch.PlayerParams
import com.lanritor.video.entity.ThemeColorData
import java.io.File

/** 路径与 TVBox 相关配置 */
object PathConfig {
    /** 传给 Spider.playerContent 的 VIP 站点标记 */
    fun vipFlags(): List<String> =
        listOf("qq", "腾讯", "qiyi", "爱奇艺", "奇艺", "youku", "优酷", "mgtv", "芒果", "letv", "乐视", "pptv", "PPTV", "sohu", "bilibili", "哔哩哔哩", "哔哩")

    /** TvBox 数据目录（备份时整体打包为 TvBox） */
    fun getDataDir(): String = PlayerParams.getTvBoxDir()
    /**
     * Same directory as getDataDir; both resolve it through PlayerParams on every call.
     */
    fun rootPath(): String = getDataDir()

    /** 列表空视图 */
    fun emptyView(context: Context): View = LayoutInflater.from(context).inflate(R.layout.common_empty, null)

    /** 按路径取文件（不存在则创建） */
    fun getFile(path: String): File = File(path).also { FileUtils.createOrExistsFile(it) }

    /** 备份目录 */
    fun getBackupDir(): String = Utils.getApp().getExternalFilesDir("backup")!!.path
    /**
     * Recomputed on each read through getBackupDir. That call throws when getExternalFilesDir
     * returns null, as it does when shared storage is unavailable.
     */
    @get:JvmName("backupDirPath")
    val backupDir: String get() = getBackupDir()

    /** 主题色预设（颜色资源） */
    fun getThemeColors(): MutableList<ThemeColorData> = mutableListOf(
        ThemeColorData(R.color.theme_indigo, "靛蓝"), ThemeColorData(R.color.theme_red, "红"),
        ThemeColorData(R.color.theme_pink, "粉"), ThemeColorData(R.color.theme_purple, "紫"),
        ThemeColorData(R.color.theme_blue, "蓝"), ThemeColorData(R.color.theme_teal, "青"),
        ThemeColorData(R.color.theme_green, "绿"), ThemeColorData(R.color.theme_orange, "橙"),
        ThemeColorData(R.color.theme_brown, "棕"), ThemeColorData(R.color.theme_black, "黑")
    )
}
