/*
 * Shared search filter words and the default request headers.
 */
package com.lanritor.video.utils

/** 常量 */
class Constants {
    companion object {
        /** 搜索时剔除的网盘类源 */
        val cloudDriveNames = listOf("网盘", "云盘", "阿里", "夸克", "PikPak", "迅雷", "115")

        /** 默认请求头 */
        @get:JvmName("headers")
        val headers: Map<String, String> = mapOf("Accept" to "application/vnd.github+json")

        /**
         * The property's getter is renamed by JvmName because its default JVM name, getHeaders,
         * would clash with this function.
         */
        fun getHeaders(): Map<String, String> = headers
    }
}
