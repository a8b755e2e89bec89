/*
 * Drives VideoDetailNewActivity under Robolectric against NetTestServer's local routes. Most tests
 * first save a CMS video source whose detail URL answers with the given JSON, open the screen with
 * a VideoDetail extra, and step the main looper until playUrl or another field reaches the
 * expected value. Player callbacks, pop adapters and bus events are triggered directly, and the
 * results are read back from the screen's fields, its views and DbRepository. Every controller is
 * kept in screens, so the @After hook can destroy whatever a test left alive. SPStaticUtils is
 * cleared before each test, so no preference carries over.
 */
package com.lanritor.video.ui.activity.video

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import app.database.DbRepository
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.Gson
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbParseSource
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.EmitSearchData
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.okhttp.NetTestServer
import com.lanritor.video.ui.activity.setting.LatestWebView
import com.lanritor.video.ui.view.layout.PlayLineLayout
import com.lanritor.video.ui.view.pop.CommentBottomPop
import com.lanritor.video.ui.view.pop.SearchCommentPop
import com.lanritor.video.ui.view.pop.SelShowTypePop
import com.lanritor.video.ui.view.pop.SelVideoSkipPop
import com.lanritor.video.ui.view.pop.SelVideoSpeedPop
import com.lzf.easyfloat.EasyFloat
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import testutil.AppTestRunner

/**
 * Jobs 10-22 on the detail screen, opened as its callers open it (HomeFragment: "videoDetail";
 * search results: also "searchResultFlag"), with its video and parse sources on a local server.
 */
@RunWith(AppTestRunner::class)
class VideoDetailJobTest : NetTestServer() {

    /**
     * A raw string cannot escape a dollar sign, so d holds a single "$" to splice into the JSON
     * below.
     */
    private val d = "${'$'}"
    private val twoLines = """{"list":[{"vod_id":"9","vod_name":"戊","vod_content":"简介","vod_director":"导","vod_actor":"甲,乙",
        "vod_play_from":"线一$d$d${d}线二",
        "vod_play_url":"1${d}http://v/9-1.m3u8#2${d}http://v/9-2.m3u8$d$d${d}1${d}http://w/9-1.mp4#2${d}http://w/9-2.mp4"}]}"""

    /**
     * Saves source "s" with sort 50 and registers its detail route for id 9. The rating test's
     * expected 60 and 55 start from that sort value.
     */
    private fun cmsSource(detailJson: String = twoLines) = DbVideoSource().apply {
        key = "s"; name = "源"; api = "$base/api.php"; apiDetail = "$base/api.php?ac=detail&ids="
        apiDetailParseType = 1; sort = 50
    }.also {
        // The source must be in the database before the screen opens, because the screen looks up
        // the source by the detail's sourceKey "s".
        DbRepository.saveVideoSource(it)
        local("/api.php?ac=detail&ids=9", json(detailJson))
    }

    /**
     * Matches the route registered by cmsSource: id "9" under source key "s".
     */
    private fun detail() = VideoDetail(id = "9", name = "戊", sourceKey = "s", sourceName = "源")

    private val screens = mutableListOf<ActivityController<VideoDetailNewActivity>>()

    // utilcode keeps its preferences object across tests (e.g. traceless mode, speed)
    @Before
    fun clearPrefs() = SPStaticUtils.clear()

    // the screens release their player, bus and listeners, so nothing of them runs into the next test
    @After
    fun closeScreens() = screens.filterNot { it.get().isDestroyed }.forEach { it.destroy() }

    /**
     * fromSearch defaults to true and then adds "searchResultFlag". Passing false opens the screen
     * as HomeFragment does, with only "videoDetail".
     */
    private fun open(detail: VideoDetail = detail(), fromSearch: Boolean = true): ActivityController<VideoDetailNewActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailNewActivity::class.java)
            .putExtra("videoDetail", detail)
        if (fromSearch) intent.putExtra("searchResultFlag", true)
        return Robolectric.buildActivity(VideoDetailNewActivity::class.java, intent).setup().also { screens += it }
    }

    /** Runs the main looper while the screen's coroutines wait on the local server (at most 10 s). */
    private fun settle(until: () -> Boolean) {
        // 500 rounds with a 20 ms real sleep each. On timeout the method returns without failing,
        // so the caller's next assertion reports the problem.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    /** The latest pop of type T shown over the screen. */
    private inline fun <reified T> VideoDetailNewActivity.pop(): T =
        findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<T>().last()

    /**
     * The assertion after settle turns a timed-out wait into a failure that names the expected
     * URL.
     */
    private fun playing(url: String): VideoDetailNewActivity {
        val activity = open().get()
        settle { activity.playUrl == url }
        assertEquals(url, activity.playUrl)
        return activity
    }

    /**
     * Holds one child per play line, in vod_play_from order. Child 1 is the second line.
     */
    private fun VideoDetailNewActivity.lines() = findViewById<LinearLayout>(R.id.ll_lineplay_dynamic)

    /**
     * Idles the main looper after the tap so the screen's posted work has run before the caller
     * asserts.
     */
    private fun VideoDetailNewActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun openFromSearchShowsLinesAndPlaysTheFirstEpisode() {
        cmsSource()
        val activity = playing("http://v/9-1.m3u8")

        // Two children, one for 线一 and one for 线二 from twoLines.
        assertEquals(2, activity.lines().childCount)
        assertEquals(listOf("1", "2"), (activity.lines().getChildAt(1) as PlayLineLayout).partAdapter.data.map { it.name })
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, activity.getVideoPlayer().currentState)
        assertTrue(activity.getVideoPlayer().titleTextView.text.startsWith("戊"))
        assertEquals("导演: 导", activity.findViewById<TextView>(R.id.tv_director).text.toString())
        assertEquals("主演: 甲,乙", activity.findViewById<TextView>(R.id.tv_starring).text.toString())
    }

    @Test
    fun skipTimesStartAfterTheIntroAndSkipTheOutro() {
        cmsSource()
        // startSkipTime is in seconds. The expected start position of 90_000 ms is 90 × 1000.
        val activity = open(detail().apply { startSkipTime = 90; endSkipTime = 60 }).get()
        settle { activity.playUrl.isNotEmpty() }
        val player = activity.getVideoPlayer()
        assertEquals(90_000L, player.currentPositionWhenPlaying)

        player.findViewById<View>(R.id.iv_skip).performClick()
        assertEquals("片头跳过: 90秒", activity.pop<SelVideoSkipPop>().findViewById<TextView>(R.id.tv_skip_start).text)
        // moving the pop's slider sets the detail's skip time
        val startBar = activity.pop<SelVideoSkipPop>().findViewById<android.widget.SeekBar>(R.id.sb_start)
        // Calls the pop's SeekBar listener with progress 30 and fromUser true, as a drag would.
        // The detail's startSkipTime follows the slider value.
        shadowOf(startBar).onSeekBarChangeListener.onProgressChanged(startBar, 30, true)
        assertEquals(30, activity.videoDetail.startSkipTime)

        // the renderer's progress: 70 s left plays on, 50 s left is inside the outro
        val progress = GSYVideoPlayer::class.java.getDeclaredField("mGSYVideoProgressListener")
            .apply { isAccessible = true }.get(player) as GSYVideoProgressListener
        // The last two arguments are position and duration in ms. 1_500_000 − 1_430_000 = 70_000
        // ms left, which is more than the 60 s endSkipTime, so partPosition stays 0.
        progress.onProgress(0, 0, 1_430_000L, 1_500_000L)
        assertEquals(0, activity.partPosition)
        progress.onProgress(0, 0, 1_450_000L, 1_500_000L)
        settle { activity.playUrl == "http://v/9-2.m3u8" }
        assertEquals(1, activity.partPosition)
    }

    @Test
    fun withoutAnOutroSkipProgressAtTheStartOrNearTheEndKeepsTheEpisode() {
        cmsSource()
        val activity = playing("http://v/9-1.m3u8")
        // The progress listener sits in a private field of GSYVideoPlayer, so it is fetched by
        // reflection.
        val progress = GSYVideoPlayer::class.java.getDeclaredField("mGSYVideoProgressListener")
            .apply { isAccessible = true }.get(activity.getVideoPlayer()) as GSYVideoProgressListener

        // A zero duration with zero position must not count as being in the outro.
        progress.onProgress(0, 0, 0L, 0L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.partPosition)
        // Only 500 ms remain, but detail() sets no endSkipTime, so the episode is kept.
        progress.onProgress(0, 0, 1_499_500L, 1_500_000L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.partPosition)
        assertEquals("http://v/9-1.m3u8", activity.playUrl)
    }

    @Test
    fun completionPlaysTheNextEpisodeAndTheLastOneStops() {
        cmsSource()
        val activity = playing("http://v/9-1.m3u8")

        activity.getVideoPlayer().onAutoCompletion()
        settle { activity.playUrl == "http://v/9-2.m3u8" }
        assertEquals(1, activity.partPosition)

        activity.getVideoPlayer().onAutoCompletion()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://v/9-2.m3u8", activity.playUrl)
    }

    @Test
    fun playErrorFailsOverToTheNextLineThenToOtherSources() {
        cmsSource()
        val activity = playing("http://v/9-1.m3u8")

        activity.getVideoPlayer().onError(-1, 0)
        settle { activity.playUrl == "http://w/9-1.mp4" }
        assertEquals(1, activity.linePosition)

        // the last line fails too: the title is looked for on the other sources
        activity.getVideoPlayer().onError(-1, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.searchVideoPop!!.isShow())

        // a detail without lines hands over the same way
        local("/api.php?ac=detail&ids=8", json("""{"list":[]}"""))
        // Route ids=8 returns an empty list, so the screen has no line to play and opens the same
        // pop.
        val empty = open(detail().apply { id = "8" }).get()
        settle { empty.searchVideoPop != null }
        assertTrue(empty.searchVideoPop!!.isShow())
    }

    @Test
    fun pageUrlIsResolvedThroughTheParseSourcesOrOneChosenByHand() {
        // The only episode is a page URL rather than a media file.
        cmsSource("""{"list":[{"vod_id":"9","vod_name":"戊","vod_play_from":"网页","vod_play_url":"1${d}http://v.qq.com/a.html"}]}""")
        // The page itself answers with an HTML content type.
        routes["v.qq.com/a.html"] = MockResponse().setHeader("Content-Type", "text/html")
        // Source "bad" has the highest sort (9) and no route, so it does not answer. "jx" (sort 1)
        // answers with a.m3u8, which is what plays. "jx2" (sort 0) is left for the hand pick.
        DbRepository.saveParseSource(DbParseSource().apply { key = "bad"; name = "坏"; api = "$base/bad/?url="; sort = 9 })
        DbRepository.saveParseSource(DbParseSource().apply { key = "jx"; name = "解析"; api = "$base/jx/?url="; sort = 1 })
        DbRepository.saveParseSource(DbParseSource().apply { key = "jx2"; name = "解析二"; api = "$base/jx2/?url="; sort = 0 })
        local("/jx/?url=http://v.qq.com/a.html", json("""{"code":200,"url":"http://real/a.m3u8"}"""))
        local("/jx2/?url=http://v.qq.com/a.html", json("""{"code":200,"url":"http://real/b.m3u8"}"""))

        val activity = playing("http://real/a.m3u8")

        assertEquals("解析", activity.findViewById<TextView>(R.id.tv_parse_name).text)
        assertEquals("jx", activity.videoDetail.parseSourceKey)
        // The parseResult values are checked in the order the screen holds its parse sources.
        assertEquals(listOf(2, 1, 0), activity.parseSources.map { it.parseResult })

        // the one not yet tried, chosen by hand in the parse-source pop
        activity.click(R.id.tv_parse_name)
        val pop = activity.selParseSourcePop!!.adapter
        // Item 2 of the pop's adapter is jx2. Picking it replays the page through that source,
        // giving b.m3u8.
        pop.getOnItemClickListener()!!.onItemClick(pop, activity.lines(), 2)
        settle { activity.playUrl == "http://real/b.m3u8" }
        assertEquals("解析二", activity.findViewById<TextView>(R.id.tv_parse_name).text)
        assertEquals("jx2", activity.videoDetail.parseSourceKey)
    }

    @Test
    @Config(shadows = [LatestWebView::class])
    fun pageOffTheVideoSitesIsSniffedInTheWebViewNotParsed() {
        // The host "site" is not a video site, so the screen loads the page in a WebView instead
        // of calling parse sources.
        cmsSource("""{"list":[{"vod_id":"9","vod_name":"戊","vod_play_from":"网页","vod_play_url":"1${d}http://site/a.html"}]}""")
        routes["site/a.html"] = MockResponse().setHeader("Content-Type", "text/html")
        DbRepository.saveParseSource(DbParseSource().apply { key = "jx"; name = "解析"; api = "$base/jx/?url="; sort = 1 })
        // The WebView from an earlier test is cleared, so the wait below only sees the one this
        // screen creates.
        LatestWebView.latest = null
        open()
        settle { LatestWebView.latest != null }
        // Only the URL loaded into the WebView is checked. The shadow WebView does not fetch it.
        assertEquals("http://site/a.html", shadowOf(LatestWebView.latest!!).lastLoadedUrl)
    }

    @Test
    fun ratingAndBlockingWriteTheSource() {
        cmsSource()
        val activity = playing("http://v/9-1.m3u8")

        // Praise raises the source's sort from 50 to 60.
        activity.click(R.id.ll_praise)
        assertEquals(60, DbRepository.findVideoSourceByKey("s")!!.sort)
        // The mosaic tap then lowers the sort from 60 to 55.
        activity.click(R.id.ll_mosaic)
        assertEquals(55, DbRepository.findVideoSourceByKey("s")!!.sort)
        // Blacklisting disables the source instead of deleting it, so findVideoSourceByKey still
        // returns the row.
        activity.click(R.id.ll_black_list)
        assertFalse(DbRepository.findVideoSourceByKey("s")!!.enable!!)
    }

    @Test
    fun doubanCommentsShowUpToFiveThePopLoadsMoreAndReMatchingReloadsThem() {
        cmsSource()
        // A single comment card. Its class allstar40 is read as rating 4, which the assertion on
        // data[0] checks.
        val item = """<div class="comment-item"><div class="avatar"><a title="甲"><img src="http://i/1.jpg"></a></div>
            <span class="votes vote-count">3</span><span class="allstar40 rating"></span>
            <span class="comment-time" title="2024-01-01"></span><span class=" comment-content">好看</span></div>"""
        // Serves count copies of the card for a Douban subject at the given page offset. Pages are
        // fetched with limit=50.
        fun comments(id: String, count: Int, start: Int = 0) {
            routes["movie.douban.com/subject/$id/comments?start=$start&limit=50&status=P&sort=new_score"] =
                text("<html><body>${item.repeat(count)}</body></html>", "text/html")
        }
        // Subject 123 has 6 comments on the first page and 2 more at offset 50. The pop therefore
        // goes from 6 to 8 items after loading more.
        comments("123", 6)
        comments("123", 2, start = 50)
        comments("456", 1)
        // The suggest search for the title 戊 offers subject 456, which has one comment.
        routes["movie.douban.com/j/subject_suggest?q=戊"] = json("""[{"id":"456","title":"戊"}]""")
        val activity = open(detail().apply { doubanId = "123" }).get()
        settle { activity.findViewById<View>(R.id.ll_comment).visibility == View.VISIBLE }

        // commentList keeps all 6 fetched comments, while the inline adapter shows only the first
        // 5.
        assertEquals(6, activity.commentList.size)
        assertEquals(5, activity.commentAdapter.data.size)
        assertEquals(4, activity.commentAdapter.data[0].rating)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_show_comment_pop).visibility)
        activity.click(R.id.tv_show_comment_pop)
        val commentPop = activity.pop<CommentBottomPop>()
        settle { commentPop.adapter.data.size == 6 }
        commentPop.findViewById<SmartRefreshLayout>(R.id.srl_content).autoLoadMore()
        // Advances the looper's clock by 2 s before waiting for the next page to arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        settle { commentPop.adapter.data.size == 8 }
        assertEquals(8, commentPop.adapter.data.size)

        activity.click(R.id.tv_fix_comment)
        val pop = activity.pop<SearchCommentPop>()
        settle { pop.adapter.data.isNotEmpty() }
        // Picking the suggestion replaces doubanId with 456 and reloads the comments, leaving only
        // 1.
        pop.adapter.getOnItemClickListener()!!.onItemClick(pop.adapter, pop, 0)
        settle { activity.commentList.size == 1 }
        assertEquals("456", activity.videoDetail.doubanId)
        // With a single comment there is nothing beyond the inline list, so the link that opens
        // the pop is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_show_comment_pop).visibility)
    }

    @Test
    fun favouriteTogglesTheCollectRow() {
        cmsSource()
        val activity = playing("http://v/9-1.m3u8")

        activity.click(R.id.cd_collect)
        // Favourites are keyed by title plus source key.
        assertNotNull(DbRepository.findCollect("戊", "s"))
        assertEquals("已收藏", activity.findViewById<TextView>(R.id.tv_collect).text)
        assertNull(DbRepository.findCollect("己", "s")) // another title of the same source is not a favourite
        // A second tap on the same button removes the row again.
        activity.click(R.id.cd_collect)
        assertNull(DbRepository.findCollect("戊", "s"))
    }

    @Test
    fun leavingWritesHistoryAndOpeningFromHomeResumesIt() {
        cmsSource()
        // The head JSON is a header map. The home-opened screen later passes it to the player as
        // mapHeadData.
        val controller = open(detail().apply { head = """{"user-agent":"UA"}""" })
        val activity = controller.get()
        settle { activity.playUrl.isNotEmpty() }
        val line2 = (activity.lines().getChildAt(1) as PlayLineLayout).partAdapter
        line2.getOnItemClickListener()!!.onItemClick(line2, activity.lines(), 1)
        settle { activity.playUrl == "http://w/9-2.mp4" }
        activity.getVideoPlayer().seekTo(12_000L)

        controller.pause()
        val history = DbRepository.findHistoryByName("戊")!!
        assertEquals(listOf(1, 1), listOf(history.linePosition, history.partPosition))
        assertEquals(12_000L, history.playPosition)
        assertEquals("http://w/9-2.mp4", Gson().fromJson(history.jsonStr, VideoDetail::class.java).videoLineList!![1].videoList!![1].playUrl)
        controller.stop().destroy()

        // HomeFragment passes its Douban list item: a name, no source
        val home = open(VideoDetail(name = "戊", pic = "http://i/9.jpg"), fromSearch = false).get()
        // The home detail has a name but no source key. It still resumes line, episode, position
        // and headers from the history saved under 戊.
        settle { home.playUrl.isNotEmpty() }
        assertEquals("http://w/9-2.mp4", home.playUrl)
        assertEquals(12_000L, home.getVideoPlayer().currentPositionWhenPlaying)
        assertEquals(mapOf("user-agent" to "UA"), home.getVideoPlayer().mapHeadData)
    }

    @Test
    fun tappingARecommendationSavesNoHistoryUnderItsTitle() {
        cmsSource()
        val controller = open(detail().apply { recommendStr = Gson().toJson(listOf(VideoDetail(id = "7", name = "己", sourceKey = "s"))) })
        val activity = controller.get()
        settle { activity.playUrl.isNotEmpty() }

        val rows = activity.recommendAdapter
        // Tapping the recommendation happens before pause. The assertions show history is written
        // only under the title that was playing.
        rows.getOnItemClickListener()!!.onItemClick(rows, activity.lines(), 0)
        controller.pause()
        assertNull(DbRepository.findHistoryByName("己"))
        assertNotNull(DbRepository.findHistoryByName("戊"))
    }

    @Test
    fun floatWindowOpensAndItsCloseButtonDismissesIt() {
        cmsSource()
        val activity = playing("http://v/9-1.m3u8")

        activity.click(R.id.cd_float_video)
        // The float window is looked up by its tag, videoFloat.
        val float = EasyFloat.getFloatView("videoFloat")!!
        assertNotNull(activity.smallPlay)
        // One tap on the float window's speed button takes smallPlay from the default to 1.25.
        float.findViewById<View>(R.id.tv_multiple).performClick()
        assertEquals(1.25f, activity.smallPlay!!.speed)
        float.findViewById<View>(R.id.iv_close).performClick()
        assertNull(EasyFloat.getFloatView("videoFloat"))
    }

    @Test
    fun pictureInPictureButtonsPauseAndResume() {
        cmsSource()
        val activity = playing("http://v/9-1.m3u8")
        // Robolectric reports no picture-in-picture feature unless it is declared here.
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)

        activity.click(R.id.cd_pip)
        activity.onPictureInPictureModeChanged(true, Configuration())
        // Broadcasts on the "media_control" action. The assertions show control_type 1 pauses the
        // player and 2 resumes it.
        activity.sendBroadcast(Intent("media_control").putExtra("control_type", 1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, activity.getVideoPlayer().currentState)
        activity.sendBroadcast(Intent("media_control").putExtra("control_type", 2))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, activity.getVideoPlayer().currentState)
    }

    @Test
    fun copyPlayUrlAndShareTitle() {
        cmsSource()
        val activity = playing("http://v/9-1.m3u8")

        activity.click(R.id.cd_web)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("http://v/9-1.m3u8", clipboard.primaryClip!!.getItemAt(0).text)
        activity.click(R.id.cd_share)
        // The started intent wraps the ACTION_SEND intent in EXTRA_INTENT, as Intent.createChooser
        // does.
        val share = shadowOf(activity as Activity).nextStartedActivity
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("戊", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun speedButtonCyclesByQuartersAndThePlayerPopsSetSpeedAndAspect() {
        cmsSource()
        val activity = playing("http://v/9-1.m3u8")
        val player = activity.getVideoPlayer()

        // Each tap adds 0.25 to the speed, so 1.0 becomes 1.25.
        activity.click(R.id.cd_speed)
        assertEquals(1.25f, player.speed)
        assertEquals("1.25x", activity.findViewById<TextView>(R.id.tv_video_speed).text)
        repeat(4) { activity.click(R.id.cd_speed) } // 1.5, 1.75, 2.0, back to 0.5
        assertEquals(0.5f, player.speed)

        player.findViewById<View>(R.id.tv_speed).performClick()
        val speeds = activity.pop<SelVideoSpeedPop>().adapter
        // The assertions show that item 6 of the speed pop gives 2.0. The same value is shown on
        // the player's own label.
        speeds.getOnItemClickListener()!!.onItemClick(speeds, player, 6)
        assertEquals(2.0f, player.speed)
        assertEquals("2.0x", player.findViewById<TextView>(R.id.tv_speed).text)

        player.findViewById<View>(R.id.tv_proportion).performClick()
        val types = activity.pop<SelShowTypePop>().adapter
        // The assertions show that item 3 of the aspect pop sets GSYVideoType's global show type
        // to 4.
        types.getOnItemClickListener()!!.onItemClick(types, player, 3)
        assertEquals(4, GSYVideoType.getShowType())
    }

    @Test
    fun searchResultsPostedOnTheBusArriveAndTheOtherSourcesPopOpensWithThem() {
        cmsSource()
        // The sticky post is sent before the screen opens, so the screen receives it on
        // registering, with parseCount 0.
        BusUtils.postSticky("searchResultDataSticky", EmitSearchData(0, arrayListOf()))
        val activity = open().get()
        assertEquals(0, activity.searchData!!.parseCount)

        val hit = VideoDetail(id = "5", name = "戊", sourceKey = "t", sourceName = "源二", searchSort = 40)
        // A plain post after the screen is open replaces searchData with parseCount 1 and the
        // single hit.
        BusUtils.post("searchResultData", EmitSearchData(1, arrayListOf(hit)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.searchData!!.parseCount)

        activity.click(R.id.tv_search_more_source)
        val pop = activity.searchVideoPop!!
        assertEquals(listOf(hit), pop.adapter.data)
        pop.adapter.getOnItemClickListener()!!.onItemClick(pop.adapter, pop, 0)
        // Picking the hit from another source opens a new detail screen with that VideoDetail as
        // its extra.
        assertEquals(hit, shadowOf(activity as Activity).nextStartedActivity.getParcelableExtra<VideoDetail>("videoDetail"))
    }
}
