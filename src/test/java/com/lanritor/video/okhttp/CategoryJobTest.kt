/*
 * Runs RxhttpUtils against a local server for three cases. The first is a filtered category list
 * with its area options and play lines. The second is home categories from JSON and from XML. The
 * third is an XML video list whose missing covers come from a detail request. The source's detail
 * URL ends in ids=, so an id is appended.
 */
package com.lanritor.video.okhttp

import app.database.DbRepository
import com.lanritor.video.dbentity.DbVideoSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 3: category lists and filtered video lists of a source. */
@RunWith(RobolectricTestRunner::class)
class CategoryJobTest : NetTestServer() {

    private fun source() = DbVideoSource().apply {
        key = "c"; name = "分类源"; api = "$base/api.php"; apiDetail = "$base/api.php?ac=detail&ids="; apiDetailParseType = 1
    }.also { DbRepository.saveVideoSource(it) }

    @Test
    fun filteredListAndItsFilterOptions() = runBlocking {
        // The area filter 大陆 goes into the query, and empty filters still appear as empty
        // parameters. In these raw strings ${'$'} is a literal dollar, so play lines are split by
        // $$$ and episodes by #; line b holds one bare URL.
        local("/api.php?ac=list&t=2&type=2&class=&area=大陆&lang=&year=&page=1&limit=24", json("""{"code":1,"msg":"",
            "data":{"page":1,"list":[{"vod_name":"庚","vod_pic":"http://img/g.jpg","vod_class":"剧情",
            "vod_play_from":"a$$${'$'}b","vod_play_url":"1${'$'}http://v/1.m3u8#2${'$'}http://v/2.m3u8$$${'$'}http://w/1.mp4",
            "type":{"type_extend":{"area":"大陆,香港","year":"2024,2023"}}}]}}"""))
        val source = source()

        val data = RxhttpUtils.fetchCatBaseData(source, 2, "", "大陆", "", "", 1)!!
        val areas = RxhttpUtils.getCategoryList(data, "area")
        val videos = RxhttpUtils.convertToVideoDetails(data, source)

        // The area options come from type_extend, with 全部 added first, ids counted from 0, and
        // that first option selected.
        assertEquals(listOf("全部", "大陆", "香港"), areas.map { it.name })
        assertEquals(listOf("0", "1", "2"), areas.map { it.id })
        assertTrue(areas[0].sel)
        assertEquals("庚", videos[0].name)
        assertEquals(listOf("a", "b"), videos[0].videoLineList!!.map { it.name })
        // The second line's single entry has no name, yet its whole text becomes the play URL.
        assertEquals("http://w/1.mp4", videos[0].videoLineList!![1].videoList!![0].playUrl)
    }

    @Test
    fun homeCategoriesFromJsonAndXml() = runBlocking {
        local("/api.php", json("""{"class":[{"type_id":"1","type_name":"电影"},{"type_id":"2","type_name":"剧集"}]}"""))
        local("/xml.php", text("""<rss><class><ty id="1">电影</ty><ty id="2">剧集</ty></class></rss>"""))
        val xml = DbVideoSource().apply { key = "x"; api = "$base/xml.php" }

        val fromJson = RxhttpUtils.fetchTvBoxHomeContentJson(source())!!
        val fromXml = RxhttpUtils.fetchTvBoxHomeContentXml(xml)!!

        assertEquals(listOf("电影", "剧集"), fromJson.classX!!.map { it.typeName })
        assertEquals(listOf("1", "2"), fromXml.classX!!.map { it.typeId })
        assertEquals(listOf("电影", "剧集"), fromXml.classX!!.map { it.typeName })
        // A path the server does not answer gives null rather than an exception.
        assertNull(RxhttpUtils.fetchTvBoxHomeContentJson(DbVideoSource().apply { api = "$base/none" }))
    }

    @Test
    fun xmlVideoListFillsMissingCoversFromDetails() = runBlocking {
        val source = source()
        local("/api.php?ac=videolist&pg=1&t=5", text("""<rss><list><video><id>8</id><name>辛</name><type>动漫</type><note>12集</note></video></list></rss>"""))
        // The XML item has no cover, so a detail request for its id 8 supplies the picture.
        local("/api.php?ac=detail&ids=8", json("""{"list":[{"vod_id":"8","vod_pic":"http://img/8.jpg","vod_play_url":"1${'$'}http://v/8.m3u8"}]}"""))

        val list = RxhttpUtils.fetchVideoListXml(source, "5", "1")

        assertEquals(listOf("辛"), list.map { it.name })
        assertEquals("12集", list[0].status)
        assertEquals("http://img/8.jpg", list[0].pic)
    }
}
