/*
 * Immutable network settings, published through current, which only init() can set and which is
 * null before then.
 */
package com.lanritor.video.application

/**
 * 启动时设定一次的网络配置
 */
class NetworkConfig(val retryCount: Int, val debug: Boolean, val baseUrl: String) {

    companion object {
        var current: NetworkConfig? = null
            private set

        fun init(config: NetworkConfig) {
            current = config
        }
    }
}
