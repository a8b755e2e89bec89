/*
 * Checks keyword search on one source against the local server of NetTestServer: CMS sources
 * answering JSON or XML, and a web source read by XPath rules. Each test registers canned replies
 * with local(), keyed by path and query, then calls RxhttpUtils.search or
 * SuperVideoSourceManager.searchAwait and checks names, covers, status and play lines. With parse
 * template 0, the search reply gives the titles and a second request, detail by id, gives cover
 * and play lines. A title whose detail has no play lines leaves the result empty.
 */
package com.lanritor.video.okhttp

import app.database.DbRepository
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.dbentity.DbVideoSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 1: search one source by keyword (CMS JSON, CMS XML, web source with XPath rules). */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest : NetTestServer() {

    /**
     * Builds and saves a CMS source; type sets both parse types (1 for JSON, 0 for XML in these
     * tests), and the search and detail URLs end in wd= and ids= so the keyword or id is appended.
     */
    private fun cms(key: String, type: Int, path: String) = DbVideoSource().apply {
        this.key = key
        name = "源$key"
        api = "$base$path"
        apiSearch = "$base$path?ac=detail&wd="
        apiDetail = "$base$path?ac=detail&ids="
        apiSearchParseType = type
        apiDetailParseType = type
        apiSearchParseTemplate = 0
    }.also { DbRepository.saveVideoSource(it) }

    @Test
    fun cmsJsonSearchGivesTitlesWithCoverAndPlayLines() = runBlocking {
        val source = cms("j", 1, "/api.php")
        local("/api.php?ac=detail&wd=甲", json("""{"code":1,"list":[{"vod_id":"7","vod_name":"甲传","type_name":"剧","vod_remarks":"完结"}]}"""))
        local("/api.php?ac=detail&ids=7", json("""{"list":[{"vod_id":"7","vod_name":"甲传","vod_pic":"http://img/7.jpg",
            "vod_play_from":"A$$${'$'}B","vod_play_url":"第1集${'$'}http://v/1.m3u8#第2集${'$'}http://v/2.m3u8$$${'$'}正片${'$'}http://w/1.mp4"}]}"""))

        val result = RxhttpUtils.search(source, "甲")

        assertEquals(1, result.size)
        val d = result[0]
        assertEquals("甲传", d.name)
        assertEquals("http://img/7.jpg", d.pic)
        assertEquals(listOf("A", "B"), d.videoLineList!!.map { it.name })
        assertEquals(listOf("http://v/1.m3u8", "http://v/2.m3u8"), d.videoLineList!![0].videoList!!.map { it.playUrl })
        assertEquals("第2集", d.videoLineList!![0].videoList!![1].name)
    }

    @Test
    fun cmsXmlSearchGivesTitlesWithCoverAndPlayLines() = runBlocking {
        val source = cms("x", 0, "/xml.php")
        // Only id 3 gets a detail route; the second title's detail request gets 404, yet it still
        // appears among the results.
        local("/xml.php?ac=detail&wd=乙", text("""<?xml version="1.0" encoding="utf-8"?><rss><list page="1">
            <video><id>3</id><name><![CDATA[乙记]]></name><type>电影</type><note><![CDATA[HD]]></note></video>
            <video><id>4</id><name><![CDATA[乙记2]]></name><type>电影</type><note>HD</note></video></list></rss>"""))
        local("/xml.php?ac=detail&ids=3", text("""<rss><list><video><id>3</id><name>乙记</name><pic>http://img/3.jpg</pic>
            <dl><dd flag="m3u8"><![CDATA[正片${'$'}http://v/3.m3u8]]></dd></dl></video></list></rss>"""))

        val result = RxhttpUtils.search(source, "乙")

        assertEquals(listOf("乙记", "乙记2"), result.map { it.name })
        assertEquals("HD", result[0].status)
        assertEquals("http://img/3.jpg", result[0].pic)
        // The line name comes from the dd element's flag attribute.
        assertEquals("m3u8", result[0].videoLineList!![0].name)
        assertEquals("http://v/3.m3u8", result[0].videoLineList!![0].videoList!![0].playUrl)
    }

    /**
     * An empty vod_play_url on the first title's detail empties the whole result.
     */
    @Test
    fun sourceWhoseFirstTitleHasNoPlayLinesIsDropped() = runBlocking {
        val source = cms("e", 1, "/empty.php")
        local("/empty.php?ac=detail&wd=丙", json("""{"list":[{"vod_id":"1","vod_name":"丙"}]}"""))
        local("/empty.php?ac=detail&ids=1", json("""{"list":[{"vod_id":"1","vod_name":"丙","vod_play_url":""}]}"""))

        assertTrue(RxhttpUtils.search(source, "丙").isEmpty())
    }

    @Test
    fun cmsJsonTemplate2EpisodesWithoutNamesKeepTheirUrls() = runBlocking {
        // Template 2 reads the list under "data" and needs no detail request; only the search
        // reply is routed.
        val source = cms("t", 1, "/t2.php").apply { apiSearchParseTemplate = 2 }
        local("/t2.php?ac=detail&wd=戊", json("""{"data":{"list":[{"vod_name":"戊","vod_play_from":"A$$${'$'}B",
            "vod_play_url":"http://h/1.m3u8#http://h/2.m3u8$$${'$'}http://h/3.m3u8"}]}}"""))

        val lines = RxhttpUtils.search(source, "戊").single().videoLineList!!

        // Episodes with no "name$" prefix keep their URL as playUrl.
        assertEquals(listOf("http://h/1.m3u8", "http://h/2.m3u8"), lines[0].videoList!!.map { it.playUrl })
        assertEquals(listOf("http://h/3.m3u8"), lines[1].videoList!!.map { it.playUrl })
    }

    @Test
    fun xmlSourceWhoseDetailHasNoPlayListIsDropped() = runBlocking {
        val source = cms("n", 0, "/nodl.php")
        local("/nodl.php?ac=detail&wd=己", text("""<rss><list><video><id>5</id><name>己</name><type>剧</type><note>HD</note></video></list></rss>"""))
        // A detail with no dl element counts as having no play list.
        local("/nodl.php?ac=detail&ids=5", text("""<rss><list><video><id>5</id><name>己</name></video></list></rss>"""))

        assertTrue(RxhttpUtils.search(source, "己").isEmpty())
    }

    @Test
    fun webSourceSearchReadsTitlesByXpathRules() = runBlocking {
        val source = DbSuperVideoSource().apply {
            key = "w"; name = "网页源"; baseUrl = base
            // {wd} takes the keyword, and searchWebview false fetches the page over HTTP.
            searchUrl = "/search?wd={wd}"; searchWebview = false; userAgentType = 0
            resultParentRule = "//ul[@class='list']/li"
            resultNameRule = "//a/text()"
            resultPicRule = "//img/@src"
            detailUrl = "//a/@href"
        }
        local("/search?wd=丁", text("""<html><body><ul class="list">
            <li><a href="/v/1.html">丁一</a><img src="/p/1.jpg"/></li>
            <li><a href="/v/2.html">丁二</a><img src="http://cdn/2.jpg"/></li></ul></body></html>""", "text/html"))

        // This source is not saved; it is passed straight to searchAwait.
        val result = SuperVideoSourceManager.searchAwait(RuntimeEnvironment.getApplication(), source, "丁")

        assertEquals(listOf("丁一", "丁二"), result.map { it.name })
        // A relative src is resolved against baseUrl, while an absolute one is kept as is.
        assertEquals(listOf("$base/p/1.jpg", "http://cdn/2.jpg"), result.map { it.pic })
        assertEquals("$base/v/1.html", result[0].sourceLink)
    }
}
