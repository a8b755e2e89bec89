package com.od.config

import com.lanritor.video.R
import com.lanritor.video.entity.ThemeColorData

/** 路径与 TVBox 相关配置 */
object PathConfig {
    /** 传给 Spider.playerContent 的 VIP 站点标记 */
    fun vipFlags(): List<String> =
        listOf("qq", "腾讯", "qiyi", "爱奇艺", "奇艺", "youku", "优酷", "mgtv", "芒果", "letv", "乐视", "pptv", "PPTV", "sohu", "bilibili", "哔哩哔哩", "哔哩")

    /** 主题色预设（颜色资源） */
    fun getThemeColors(): MutableList<ThemeColorData> = mutableListOf(
        ThemeColorData(R.color.theme_indigo, "靛蓝"), ThemeColorData(R.color.theme_red, "红"),
        ThemeColorData(R.color.theme_pink, "粉"), ThemeColorData(R.color.theme_purple, "紫"),
        ThemeColorData(R.color.theme_blue, "蓝"), ThemeColorData(R.color.theme_teal, "青"),
        ThemeColorData(R.color.theme_green, "绿"), ThemeColorData(R.color.theme_orange, "橙"),
        ThemeColorData(R.color.theme_brown, "棕"), ThemeColorData(R.color.theme_black, "黑")
    )
}
