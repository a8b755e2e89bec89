package com.lanritor.video.ui.view.pop

import android.os.Looper
import app.database.DbRepository
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.okhttp.NetTestServer
import org.robolectric.Shadows.shadowOf

/** Three stored CMS JSON sources on the test server for 甲传: one with a hit, one with none, one failing. */
fun NetTestServer.storeThreeSources() {
    listOf("hit" to 3, "none" to 2, "bad" to 1).forEach { (key, sort) ->
        DbRepository.saveVideoSource(DbVideoSource().apply {
            this.key = key
            name = "源$key"
            api = "$base/$key.php"
            apiSearch = "$base/$key.php?ac=detail&wd="
            apiDetail = "$base/$key.php?ac=detail&ids="
            apiSearchParseType = 1
            apiDetailParseType = 1
            this.sort = sort
        })
    }
    local("/hit.php?ac=detail&wd=甲传", json("""{"list":[{"vod_id":"7","vod_name":"甲传","vod_remarks":"完结"},{"vod_id":"8","vod_name":"甲传外篇"}]}"""))
    local("/hit.php?ac=detail&ids=7", json("""{"list":[{"vod_id":"7","vod_name":"甲传","vod_play_from":"A","vod_play_url":"第1集${'$'}http://v/1.m3u8"}]}"""))
    local("/hit.php?ac=detail&ids=8", json("""{"list":[{"vod_id":"8","vod_name":"甲传外篇","vod_play_from":"A","vod_play_url":"第1集${'$'}http://v/8.m3u8"}]}"""))
    local("/none.php?ac=detail&wd=甲传", json("""{"list":[]}"""))
    local("/bad.php?ac=detail&wd=甲传", json("busy", 500))
}

/** Runs the main looper while the searches run on their pool, until [done] or 10 s. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
