package com.od.config

/** 路径与 TVBox 相关配置 */
object PathConfig {
    /** 传给 Spider.playerContent 的 VIP 站点标记 */
    fun vipFlags(): List<String> =
        listOf("qq", "腾讯", "qiyi", "爱奇艺", "奇艺", "youku", "优酷", "mgtv", "芒果", "letv", "乐视", "pptv", "PPTV", "sohu", "bilibili", "哔哩哔哩", "哔哩")
}
