/*
 * Runs the RxhttpUtils source checks and remote-file fetchers against the MockWebServer from
 * NetTestServer, which answers for every host. Each test puts replies into routes, through local
 * for a source's own URL or by host and path for the fixed URLs. It then calls the suspending
 * method under runBlocking and asserts on the result. Clearing routes makes every later request
 * answer 404, which is how the null branches are reached. The server's request log is also read
 * back to check a header that a check sent.
 */
package com.lanritor.video.okhttp

import com.lanritor.video.dbentity.DbParseSource
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.dbentity.DbVideoSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 4: validity checks of a video, parse and web source. Job 5: the update, announcement and
 * source-square files at their fixed URLs, with the fallbacks.
 */
@RunWith(RobolectricTestRunner::class)
class CheckAndRemoteFilesJobTest : NetTestServer() {

    @Test
    fun checksPassOnlyForAnOkReply() = runBlocking {
        // The dispatcher builds its key from the decoded query, so the key can hold the keyword as
        // plain characters even when the request sends it percent-encoded.
        local("/ok.php?wd=测试", json("""{"list":[]}"""))
        local("/jx/", json("""{"url":"x"}"""))
        local("/search", text("<html></html>", "text/html"))
        val video = DbVideoSource().apply { apiType = 0; apiSearch = "$base/ok.php?wd=" }
        // No route matches this path, so the check gets a 404 and must report false.
        val broken = DbVideoSource().apply { apiType = 0; apiSearch = "$base/gone.php?wd=" }
        val parse = DbParseSource().apply { api = "$base/jx/?url=" }
        val web = DbSuperVideoSource().apply { baseUrl = base; userAgentType = 0 }

        assertTrue(RxhttpUtils.checkValidDbVideoSource(video, "测试"))
        assertFalse(RxhttpUtils.checkValidDbVideoSource(broken, "测试"))
        // The test expects false for apiType 2 with no apiSearch set at all and no route to
        // answer.
        assertFalse(RxhttpUtils.checkValidDbVideoSource(DbVideoSource().apply { apiType = 2 }, "测试"))
        assertTrue(RxhttpUtils.checkValidDbParseSource(parse))
        assertFalse(RxhttpUtils.checkValidDbParseSource(DbParseSource().apply { api = "$base/none?url=" }))
        assertTrue(RxhttpUtils.checkValidWebVideoSource(web, "/search"))
        assertFalse(RxhttpUtils.checkValidWebVideoSource(web, "/nothing"))
        // userAgentType 0 is the PC agent
        assertTrue(server.takeRequestWithPath("/search")!!.getHeader("User-Agent")!!.contains("Windows NT"))
    }

    @Test
    fun updateFileFallsBackToTheSecondAddress() = runBlocking {
        // Only this address has a reply; every other address gets 404. The expected version 2.0
        // therefore shows the method moved past a failing address to this one.
        routes["cdn.jsdelivr.net/gh/example-dev/Config@master/version.json"] =
            json("""{"forceUpdate":false,"updateContent":"修复","url":"http://dl/app.apk","version":"2.0"}""")

        assertEquals("2.0", RxhttpUtils.getUpdateVersionData()!!.version)
        // With routes empty every address answers 404, and the method is expected to return null
        // rather than throw.
        routes.clear()
        assertNull(RxhttpUtils.getUpdateVersionData())
    }

    @Test
    fun announcementIsReadOrNull() = runBlocking {
        routes["mirror.ghproxy.com/https://raw.githubusercontent.com/example-owner/Config/master/announcement.json"] =
            json("""{"id":3,"forceShow":true,"content":"公告"}""")

        assertEquals("公告", RxhttpUtils.getAnnouncementData()!!.content)
        routes.clear()
        assertNull(RxhttpUtils.getAnnouncementData())
    }

    @Test
    fun sourceSquareTriesTheMirrorsInTurn() = runBlocking {
        // This mirror answers an empty list, yet the assertion expects the entry served by the
        // other mirror. An empty array is therefore not accepted as the result.
        routes["raw.githubusercontent.com/example-owner/Config/master/square.json"] = json("[]")
        routes["rawcdn.githack.com/example-owner/Config/master/square.json"] =
            json("""[{"name":"广场源","note":"","sort":1,"type":0,"url":"http://a/b.json"}]""")

        assertEquals(listOf("广场源"), RxhttpUtils.getSourceSquareData()!!.map { it.name })
    }

    /**
     * takeRequest with a zero timeout returns null once the queue is empty, and that null ends the
     * sequence; requests with other paths are consumed and dropped on the way.
     */
    private fun okhttp3.mockwebserver.MockWebServer.takeRequestWithPath(path: String) =
        generateSequence { takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }.firstOrNull { it.path == path }
}
