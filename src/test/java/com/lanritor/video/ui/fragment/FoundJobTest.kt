/*
 * Drives FoundFragment inside a bare Robolectric FragmentActivity, with video sources saved
 * through DbRepository and their replies paired with paths by local. Each test saves its sources,
 * calls openFound, then polls with waitFor until the first child fragment holds videos, because
 * replies arrive off the main thread and only reach the adapters once the main looper runs. The
 * source switcher is found by searching the decor view for the RecyclerView backed by
 * ChangeSourceAdapter, and its item listener is called directly with a row position. The stored
 * found key and the class of the first child fragment show which source is in use.
 */
package com.lanritor.video.ui.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.database.DbRepository
import com.blankj.utilcode.util.SPStaticUtils
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.okhttp.NetTestServer
import com.lanritor.video.ui.activity.video.VideoDetailNewActivity
import com.lanritor.video.ui.adapter.ChangeSourceAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Found job 26: a CMS JSON source's fixed tabs, then "切换" to a CMS XML source's and a hand-added JSON source's class tabs. */
@RunWith(testutil.AppTestRunner::class)
class FoundJobTest : NetTestServer() {

    /**
     * Polls up to 200 times, 25 ms apart (roughly five seconds of sleep), draining the main looper
     * before each check so posted results reach the views; if done never holds it ends in an
     * AssertionError rather than hanging.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * Depth-first search that returns the first view passing test, this view included; children
     * are tried in index order, and a non-ViewGroup that fails gives null.
     */
    private fun View.find(test: (View) -> Boolean): View? = if (test(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(test) } }

    /** A CMS XML source with two class tabs, the first holding 辛. */
    private fun xmlSource() {
        // The class-5 list reply below carries no pic, so the pic asserted later can only come
        // from the detail reply, which is reached through apiDetail followed by the id 8.
        DbRepository.saveVideoSource(DbVideoSource().apply {
            key = "x"; name = "XML源"; api = "$base/xml.php"; apiDetail = "$base/xml.php?ac=detail&ids="; apiDetailParseType = 0
            apiType = 0; apiSearchParseTemplate = 0
        })
        // The bare api path answers with the class list, giving the two tabs 5 and 6; only class 5
        // has a video list stubbed.
        local("/xml.php", text("""<rss><class><ty id="5">动漫</ty><ty id="6">纪录</ty></class></rss>"""))
        local("/xml.php?ac=videolist&pg=1&t=5", text("""<rss><list><video><id>8</id><name>辛</name><type>动漫</type><note>12集</note></video></list></rss>"""))
        local("/xml.php?ac=detail&ids=8", text("""<rss><list><video><id>8</id><pic>http://img/8.jpg</pic></video></list></rss>"""))
    }

    /**
     * commitNow attaches the fragment synchronously under android.R.id.content, so the caller can
     * poll its child fragments straight away.
     */
    private fun openFound(): Pair<FragmentActivity, FoundFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val found = FoundFragment.newInstance("发现")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, found).commitNow()
        return activity to found
    }

    @Test
    fun cmsJsonTabsThenSwitchToCmsXml() {
        // Saved before the other two; the test expects it to be shown when no key is stored and to
        // be the first row in the switcher.
        DbRepository.saveVideoSource(DbVideoSource().apply {
            key = "j"; name = "JSON源"; api = "$base/api.php"; apiType = 0; apiSearchParseTemplate = 2; tvBoxParseType = 1
        })
        xmlSource()
        DbRepository.saveVideoSource(DbVideoSource().apply {  // as EditVodSourcePop saves a JSON source
            key = "h"; name = "手加JSON"; api = "$base/h.php"; apiType = 0; apiSearchParseType = 1; apiDetailParseType = 1
        })
        // The class reply holds a single class 7 and an empty list, so the only videos must come
        // from the class-7 list page.
        local("/h.php", json("""{"class":[{"type_id":"7","type_name":"短剧"}],"list":[]}"""))
        local("/h.php?ac=videolist&pg=1&t=7", json("""{"list":[{"vod_id":"9","vod_name":"壬","vod_pic":"http://img/9.jpg"}]}"""))
        // Only the first page of class 1 with empty filters and a limit of 24 is stubbed; the
        // class value in type_extend, split on its comma, gives the 动作 and 喜剧 entries asserted
        // after 全部.
        local("/api.php?ac=list&t=1&type=1&class=&area=&lang=&year=&page=1&limit=24", json("""{"code":1,"data":{"page":1,"list":[
            {"vod_name":"甲","vod_pic":"http://img/1.jpg","vod_play_from":"a","vod_play_url":"1${'$'}http://v/1.m3u8",
            "type":{"type_extend":{"class":"动作,喜剧","area":"大陆","year":"2024"}}}]}}"""))

        val (activity, found) = openFound()

        // no source chosen yet: the first usable one, a CMS source with the four fixed tabs
        val first = { found.fragments.firstOrNull() as? FoundChildFragment }
        // Waits until the first child is attached and holds at least one video, so the asserts
        // below see loaded data rather than an empty adapter.
        waitFor { first()?.let { it.isAdded && it.videoAdapter.data.isNotEmpty() } == true }
        assertEquals("JSON源", found.mViewBinding.tvSourceName.text)
        // Four tabs, although no class list is stubbed for this source: only its video page is
        // answered.
        assertEquals(4, found.mViewBinding.dslTab.childCount)
        assertEquals(listOf("甲"), first()!!.videoAdapter.data.map { it.name })
        assertEquals(listOf("全部", "动作", "喜剧"), first()!!.typeAdapter.data.map { it.name })

        // "切换" lists the sources; picking the XML one stores its key and reloads the tabs
        found.mViewBinding.llSwitch.performClick()
        // Runs the work posted by the click so the switcher list exists before it is searched for.
        shadowOf(Looper.getMainLooper()).idle()
        // The list is found by its adapter type, not by an id, anywhere under the activity's decor
        // view.
        val list = activity.window.decorView.find { (it as? RecyclerView)?.adapter is ChangeSourceAdapter } as RecyclerView
        val sources = list.adapter as ChangeSourceAdapter
        assertEquals(listOf("JSON源", "XML源", "手加JSON"), sources.data.map { it.name })
        // Only the source in use, JSON源 at row 0, is checked.
        assertEquals(listOf(true, false, false), sources.data.map { it.check })
        // Row 1 is XML源; the row's handler is invoked directly, as a tap would invoke it.
        sources.getOnItemClickListener()!!.onItemClick(sources, list, 1)

        // The key is read without any idling, so the choice must be persisted under
        // wbg.video.found.key during the click itself.
        assertEquals("x", SPStaticUtils.getString("wbg.video.found.key"))
        // After the switch, the first child is a TvBoxCategoryFragment rather than a
        // FoundChildFragment.
        val tvbox = { found.fragments.firstOrNull() as? TvBoxCategoryFragment }
        waitFor { tvbox()?.let { it.isAdded && it.videoAdapter.data.isNotEmpty() } == true }
        assertEquals("XML源", found.mViewBinding.tvSourceName.text)
        // Two tabs, one for each ty entry in the XML class reply.
        assertEquals(2, found.mViewBinding.dslTab.childCount)
        assertEquals(listOf("辛"), tvbox()!!.videoAdapter.data.map { it.name })
        assertEquals("http://img/8.jpg", tvbox()!!.videoAdapter.data[0].pic)

        // a tap on a video opens the detail screen with it
        val videos = tvbox()!!.videoAdapter
        // The RecyclerView passed here is the switcher list found earlier; only position 0, which
        // selects 辛, matters to the check.
        videos.getOnItemClickListener()!!.onItemClick(videos, list, 0)
        // nextStartedActivity pops the intent that the click recorded, so each intent can be read
        // only once.
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(VideoDetailNewActivity::class.java.name, detail.component!!.className)
        assertEquals("辛", detail.getParcelableExtra<VideoDetail>("videoDetail")!!.name)

        // picking the hand-added JSON source reads its class reply as JSON: one tab and its titles
        found.mViewBinding.llSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Looked up again after the second click rather than reusing the earlier list; row 2 is
        // 手加JSON.
        val again = (activity.window.decorView.find { (it as? RecyclerView)?.adapter is ChangeSourceAdapter } as RecyclerView)
        (again.adapter as ChangeSourceAdapter).getOnItemClickListener()!!.onItemClick(again.adapter as ChangeSourceAdapter, again, 2)
        waitFor { tvbox()?.let { it.isAdded && it.videoAdapter.data.isNotEmpty() } == true }
        // One tab, matching the single class 7 in its JSON class reply.
        assertEquals(1, found.mViewBinding.dslTab.childCount)
        assertEquals(listOf("壬"), tvbox()!!.videoAdapter.data.map { it.name })
    }

    @Test
    fun classTabsOfTheFirstSourceShowOnceOnFirstDisplay() {
        // This is the only saved source, so it is the one shown on first display.
        xmlSource()
        val (_, found) = openFound()
        val tvbox = { found.fragments.firstOrNull() as? TvBoxCategoryFragment }
        waitFor { tvbox()?.let { it.isAdded && it.videoAdapter.data.isNotEmpty() } == true }
        // Both counts equal the two classes; loading the classes twice would raise them.
        assertEquals(2, found.mViewBinding.dslTab.childCount)
        assertEquals(2, found.fragments.size)
    }
}
