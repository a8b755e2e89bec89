package com.lanritor.video.tvbox

import com.blankj.utilcode.util.LogUtils
import com.github.catvod.crawler.Spider
import com.github.catvod.crawler.SpiderNull
import com.lanritor.video.application.MyApplication

/**
 * Any failure, including in init, is logged and yields a SpiderNull, so callers always receive a
 * Spider.
 */
suspend fun getJsSpiderSp(key: String, api: String, ext: String): Spider {
    return try {
        val spider = com.fongmi.quickjs.crawler.Spider(key, api, null)
        spider.init(MyApplication.getContext(), ext)
        spider
    } catch (th: Throwable) {
        th.printStackTrace()
        LogUtils.j(th.message)
        SpiderNull()
    }
}
