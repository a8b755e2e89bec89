/*
 * Tests the detail and play steps of RxhttpUtils and the web-source detail reader of
 * SuperVideoSourceManager against the local server from NetTestServer. Sources are saved through
 * DbRepository first, under the key that the VideoDetail or the later lookup names. Routes added
 * with local then answer the URLs those sources hold. Each test runs the suspending calls under
 * runBlocking and asserts on the returned VideoDetail, on a string, or on the stored source after
 * a failure.
 */
package com.lanritor.video.okhttp

import app.database.DbRepository
import com.lanritor.video.dbentity.DbParseSource
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.entity.VideoLine
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 2: a title's details and episodes (parseDetail), play URL through a parse source, content type. */
@RunWith(RobolectricTestRunner::class)
class DetailPlayJobTest : NetTestServer() {

    /**
     * Saves the source as well as returning it, so that the failure test can read the same record
     * back by key "jx" and see its enable flag.
     */
    private fun parseSource() = DbParseSource().apply {
        key = "jx"; name = "解析"; api = "$base/jx/?url="
    }.also { DbRepository.saveParseSource(it) }

    @Test
    fun parseDetailFillsEpisodesAndTheSourcesParseUrl() = runBlocking {
        DbRepository.saveVideoSource(DbVideoSource().apply {
            key = "s"; name = "源"; api = "$base/api.php"; apiDetail = "$base/api.php?ac=detail&ids="
            // apiDetailJiexiUrl is expected to come back on the result as detail.jiexiUrl. Type 1
            // goes with a JSON reply, as it does in SearchJobTest.
            apiDetailParseType = 1; apiDetailJiexiUrl = "$base/jx/?url="
        })
        // In vod_play_url, "#" separates episodes and "$" separates an episode's name from its
        // URL; ${'$'} puts a literal dollar into the raw string. This reply yields episodes "1"
        // and "2".
        local("/api.php?ac=detail&ids=9", json("""{"list":[{"vod_id":"9","vod_name":"戊","vod_content":"简介",
            "vod_play_from":"m3u8","vod_play_url":"1${'$'}http://v/9-1.m3u8#2${'$'}http://v/9-2.m3u8"}]}"""))

        // The id 9 is appended to apiDetail, which gives the routed query "ac=detail&ids=9".
        val detail = RxhttpUtils.parseDetail(VideoDetail(id = "9", sourceKey = "s"))

        assertEquals("简介", detail.des)
        assertEquals(listOf("1", "2"), detail.videoLineList!![0].videoList!!.map { it.name })
        assertEquals("$base/jx/?url=", detail.jiexiUrl)
    }

    @Test
    fun parseDetailKeepsATitleThatAlreadyHasLines() = runBlocking {
        // The key "none" is not stored and has no route, yet the same list instance is expected
        // back, so a title that already has lines is returned without a fetch.
        val detail = VideoDetail(sourceKey = "none", videoLineList = arrayListOf(VideoLine("A")))
        assertSame(detail.videoLineList, RxhttpUtils.parseDetail(detail).videoLineList)
    }

    @Test
    fun parseUrlAsksTheParseSourceForTheRealAddress() = runBlocking {
        // The query key holds the page URL undecorated because the dispatcher matches on the
        // decoded query.
        local("/jx/?url=http://site/a.html", json("""{"code":200,"url":"http://real/a.m3u8"}"""))
        local("/second?u=1", json("""{"code":200,"url":"http://real/b.m3u8"}"""))

        assertEquals("http://real/a.m3u8", RxhttpUtils.parseUrl(parseSource(), "http://site/a.html"))
        assertEquals("http://real/b.m3u8", RxhttpUtils.parseSecondParseUrl("$base/second?u=1"))
    }

    @Test
    fun parseSourceGivingNoJsonIsDisabledAndSaved() = runBlocking {
        // A plain-text body is the failing case here: it is not JSON.
        local("/jx/?url=http://site/bad.html", text("解析失败", "text/plain"))

        // An empty string is the failure result, and the stored parse source is expected to be
        // switched off afterwards.
        assertEquals("", RxhttpUtils.parseUrl(parseSource(), "http://site/bad.html"))
        assertFalse(DbRepository.findParseSourceByKey("jx").enable!!)
        // /missing has no route, so the 404 also yields an empty string.
        assertEquals("", RxhttpUtils.parseSecondParseUrl("$base/missing"))
    }

    @Test
    fun contentTypeOfAUrlOrNullText() = runBlocking {
        // A bodiless 200 is enough: only the Content-Type header is read.
        local("/v/a.mp4", MockResponse().setHeader("Content-Type", "video/mp4"))

        assertEquals("video/mp4", RxhttpUtils.getUrlContentType("$base/v/a.mp4"))
        // After shutdown the connection fails, and the method is expected to return the text
        // "null" rather than a Kotlin null.
        server.shutdown()
        assertEquals("null", RxhttpUtils.getUrlContentType("$base/v/a.mp4"))
    }

    @Test
    fun webSourceDetailReadsLinesAndEpisodesByXpathRules() = runBlocking {
        val source = DbSuperVideoSource().apply {
            key = "w"; name = "网页源"; baseUrl = base; detailWebview = false; userAgentType = 1
            detailPlayLineRule = "//div[@class='line']"
            detailPlayLineNameRule = "//h3/text()"
            detailPlayNameRule = "//a/text()"
            detailPlayUrlRule = "//a/@href"
        }
        // The h3 sits outside the line div and both hrefs are relative; the assertions check that
        // both are still found.
        local("/v/1.html", text("""<html><body><h3>线路一</h3><div class="line"><a href="/p/1-1.html">第1集</a>
            <a href="/p/1-2.html">第2集</a></div></body></html>""", "text/html"))

        val detail = SuperVideoSourceManager.getDetailAwait(
            RuntimeEnvironment.getApplication(), VideoDetail(sourceLink = "$base/v/1.html"), source
        )

        assertEquals("线路一", detail.videoLineList!![0].name)
        // Relative hrefs are joined to baseUrl, so "/p/1-1.html" becomes "$base/p/1-1.html".
        assertEquals(listOf("$base/p/1-1.html", "$base/p/1-2.html"), detail.videoLineList!![0].videoList!!.map { it.sourceLink })
    }
}
