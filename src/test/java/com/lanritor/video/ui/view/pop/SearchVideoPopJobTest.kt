/*
 * Opens SearchVideoPop over a themed AppCompatActivity for the open title 甲传 from source "none"
 * and checks how it searches the stored sources. Tests seed sources and routes through
 * storeThreeSources or their own loop, then call waitUntil until parseCount equals
 * parseTotalCount. Only after that are the title, the result adapter and the group adapter read.
 * One test hands over ready results in EmitSearchData and checks that no request reaches the
 * server.
 */
package com.lanritor.video.ui.view.pop

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.database.DbRepository
import com.blankj.utilcode.util.SPStaticUtils
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.EmitSearchData
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.okhttp.NetTestServer
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testutil.AppTestRunner

/** Job 11: the detail screen's "other sources" pop searches every source for the open title. */
@RunWith(AppTestRunner::class)
class SearchVideoPopJobTest : NetTestServer() {

    // utilcode keeps its preferences object across tests
    @Before
    fun clearPrefs() = SPStaticUtils.clear()

    /**
     * Builds and shows the pop; data and onPick default to no handover and a pick that does
     * nothing.
     */
    private fun openPop(data: EmitSearchData? = null, onPick: (VideoDetail) -> Unit = {}): SearchVideoPop {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set on the activity so the pop's views inflate with the app's theme.
        activity.setTheme(R.style.AppTheme)
        val pop = SearchVideoPop(activity).apply {
            videoDetail = VideoDetail(name = "甲传", sourceKey = "none")
            // The padded name is passed, while the fixture routes only answer a search for 甲传.
            setTrimmedVideoName(" 甲 传 ")
            setEmitSearchData(data)
            setItemClick(onPick)
        }
        XPopup.Builder(activity).asCustom(pop).show()
        return pop
    }

    private fun SearchVideoPop.title() = findViewById<TextView>(R.id.tv_pop_title).text.toString()

    @Test
    fun searchesAllSourcesListsExactHitsAndHandsThePickBack() {
        storeThreeSources()
        var picked: VideoDetail? = null
        val pop = openPop { picked = it }

        // parseCount reaching parseTotalCount marks that every source has answered or failed.
        waitUntil { pop.parseCount == pop.parseTotalCount }

        // 3/3 counts all three sources, the one with no hit and the failing one included.
        assertEquals("(选择播放源)搜索完毕(3/3)", pop.title())
        // precise mode (the default) keeps only the exact title
        assertEquals(listOf("甲传"), pop.adapter.data.map { it.name })
        // Groups are the 全部显示 entry plus one per source with results; the empty and failing
        // sources add none.
        assertEquals(listOf("全部显示", "源hit"), pop.groupAdapter.data.map { it.name })
        // The listener is called directly for position 0, with a stand-alone View as the clicked
        // item.
        pop.adapter.getOnItemClickListener()!!.onItemClick(pop.adapter, View(pop.context), 0)
        assertEquals("hit", picked!!.sourceKey)
        assertFalse(pop.isShow())
    }

    @Test
    fun fuzzyModeKeepsEveryHit() {
        // false turns precise mode off, so partial matches such as 甲传外篇 are kept.
        SPStaticUtils.put("wbg.video.search.mode", false)
        storeThreeSources()
        val pop = openPop()

        waitUntil { pop.parseCount == pop.parseTotalCount }

        assertEquals(listOf("甲传", "甲传外篇"), pop.adapter.data.map { it.name })
    }

    @Test
    fun manySourcesWithHitsAreAllListedOnceTheSearchFinishes() {
        (1..16).forEach { i ->
            DbRepository.saveVideoSource(DbVideoSource().apply {
                // Sixteen sources sorted 1 to 16, each with its own search and detail paths.
                key = "s$i"; name = "源$i"; api = "$base/s$i.php"; apiSearch = "$base/s$i.php?wd="
                apiDetail = "$base/s$i.php?ids="; apiSearchParseType = 1; apiDetailParseType = 1; sort = i
            })
        }
        // search and detail get the same reply
        local("/s*", json("""{"list":[{"vod_id":"7","vod_name":"甲传","vod_play_from":"A","vod_play_url":"第1集${'$'}http://v/1.m3u8"}]}"""))
        val pop = openPop()

        waitUntil { pop.parseCount == pop.parseTotalCount }

        // One exact hit per source gives 16 results.
        assertEquals(16, pop.adapter.data.size)
        // 16 source groups plus the 全部显示 entry give 17.
        assertEquals(17, pop.groupAdapter.data.size)
    }

    @Test
    fun resultsHandedOverFromTheResultScreenAreShownWithoutSearchingAgain() {
        storeThreeSources()
        val hit = VideoDetail(name = "甲传", sourceKey = "hit", sourceName = "源hit", searchSort = 3)
        // The handover says 3 sources with one result, which the title shows as 3/3.
        val pop = openPop(EmitSearchData(3, mutableListOf(hit)))

        assertEquals("(选择播放源)搜索完毕(3/3)", pop.title())
        assertEquals(listOf(hit), pop.adapter.data)
        // No request reached the server, so the handed-over results were shown as they were.
        assertEquals(0, server.requestCount)
    }
}
