/*
 * Drives TVBox config subscription, the source square, live-list import and the live tab through
 * the app's pops, fragments and activities under Robolectric, with NetTestServer answering every
 * URL. The config helper builds a TVBox JSON whose spider jar and live list point back at the
 * local server, and serveLists serves those files. The tests then go through TvboxConfigLoader,
 * LiveSourceLoader or the UI and check what DbRepository holds afterwards. Work finishing on
 * background threads or the main looper is awaited with waitFor. The live-menu preference is set
 * on before each test, since the tests show live lists are skipped when it is off.
 */
package com.lanritor.video.tvbox

import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.KeyEvent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.database.DbRepository
import app.live.LiveSourceLoader
import app.spider.SpiderLoader
import app.spider.TvboxConfigLoader
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.github.catvod.crawler.Spider
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivityMainBinding
import com.lanritor.video.okhttp.NetTestServer
import com.lanritor.video.okhttp.RxhttpUtils
import com.lanritor.video.ui.activity.MainActivity
import com.lanritor.video.ui.activity.setting.confirmDialog
import com.lanritor.video.ui.activity.setting.latestToast
import com.lanritor.video.ui.fragment.LiveFragment
import com.lanritor.video.ui.fragment.SourceSquareFragment
import com.lanritor.video.ui.view.pop.CommonInputFilePop
import com.lanritor.video.ui.view.pop.LiveBottomPop
import com.lanritor.video.ui.view.pop.TvboxBottomPop
import com.lxj.xpopup.XPopup
import com.od.dialog.LoadingDialog
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testutil.AppTestRunner
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import java.io.File

/** Jobs 31-34: TVBox subscriptions, the source square, live subscriptions and the live tab, against a local server. */
@RunWith(AppTestRunner::class)
class TvboxLiveJobTest : NetTestServer() {

    /**
     * Created on first use within a test and shared by the pops, dialogs and loaders of that test.
     * JUnit builds a fresh test instance per test, so each test gets its own activity.
     */
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    // SPStaticUtils keeps its preferences object across tests
    @Before
    fun liveMenuOn() = SPStaticUtils.put("wbg.video.menu.bottom.live", true)

    /**
     * Polls the condition for up to 15 seconds. Each round idles the main looper so posted
     * callbacks run, then sleeps 20 ms so background work can progress. When time runs out, check
     * throws with "timed out".
     */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The name prefixes the site keys, so config("a") yields sites a1 and a2. The spider path is
     * relative and is expected to resolve against the config's directory to "$base/tv/spider.jar".
     * Of the two parses, only the type-1 one is expected to be imported.
     */
    private fun config(name: String) = """{"spider":"./spider.jar;md5;0f","sites":[
        {"key":"${name}1","name":"站一","type":1,"api":"http://cms/api.php/provide/vod/"},
        {"key":"${name}2","name":"站二","type":3,"api":"csp_Demo","ext":{"a":1}}],
        "parses":[{"name":"${name}解析","type":1,"url":"http://parse/?url="},{"name":"网页","type":0,"url":"http://web/"}],
        "lives":[{"name":"直播","url":"$base/tv/live.m3u"}]}"""

    private fun serveLists() {
        // Only the existence of a downloaded local file is checked, so a four-byte body serves.
        local("/tv/spider.jar", MockResponse().setBody(Buffer().write(byteArrayOf(0x50, 0x4b, 3, 4))))
        // Both entries name CCTV1 in group 央视. They are expected to merge into one item with two
        // URLs, and the "|ua" suffix is dropped from the second.
        local("/tv/live.m3u", text("#EXTM3U\n#EXTINF:-1 tvg-id=\"1\" group-title=\"央视\",CCTV1\nhttp://s/cctv1.m3u8\n" +
            "#EXTINF:-1 group-title=\"央视\",CCTV1\nhttp://s/cctv1b.m3u8|ua\n", "text/plain"))
        // A "name,#genre#" row opens a group. "卫视_1234" is expected to become name 卫视 with pwd
        // 1234. The rtmp row is expected to be skipped.
        local("/tv/live.txt", text("卫视_1234,#genre#\n湖南,http://s/hn.m3u8\n浙江,rtmp://s/zj\n", "text/plain"))
    }

    @Test
    fun subscribeFromTvboxPopImportsSitesParsesAndLives() {
        serveLists()
        local("/tv/single.json", json(config("a")))
        val url = "$base/tv/single.json"
        val pop = TvboxBottomPop(activity)
        // The pop is shown so that its views exist; the test later finds rv_content and the row
        // buttons inside it.
        XPopup.Builder(activity).asCustom(pop).show()
        var done = false

        // The callback refreshes the pop's rows and sets the flag that waitFor polls.
        pop.parseAndSubscribe(url) { pop.setupAdapter(); done = true }
        waitFor { done }

        val box = DbRepository.findTvBoxByUrl(url)!!
        assertEquals("$base/tv/spider.jar", box.remoteSpiderUrl)
        assertTrue(FileUtils.isFileExists(box.localSpiderPath))
        assertEquals(listOf("a1", "a2"), DbRepository.findVideoSourcesOrdered().mapNotNull { it.key }.sorted())
        // Only the type-1 parse from the config is stored; the type-0 one is not.
        assertEquals(listOf("a解析"), DbRepository.findParseSourcesOrdered().map { it.name })
        assertEquals("$base/tv/live.m3u", DbRepository.findLives().single().url)
        val group = DbRepository.findEnabledLiveGroups().single()
        assertEquals("央视", group.name)
        val item = DbRepository.findLiveItemsByGroup(group.id).single()
        assertEquals("CCTV1", item.name)
        assertEquals(listOf("http://s/cctv1.m3u8", "http://s/cctv1b.m3u8"), DbRepository.findLiveUrlsByItem(item.id).map { it.url })
        // One subscribed box gives one row.
        assertEquals(1, pop.mAdapter.data.size)

        // row actions: copy the url, re-pull a changed config (the old sites go)
        val rv = pop.findViewById<RecyclerView>(R.id.rv_content)
        // Tapping the URL text copies the box URL to the clipboard.
        row(rv, 0).findViewById<TextView>(R.id.tv_url).performClick()
        assertEquals(url, ClipboardUtils.getText().toString())
        // The same URL now serves config "r". Pulling it again is expected to replace sites a1 and
        // a2 with r1 and r2.
        local("/tv/single.json", json(config("r")))
        row(rv, 0).findViewById<android.view.View>(R.id.iv_cloud_pull).performClick()
        waitFor { DbRepository.findVideoSourcesOrdered().mapNotNull { it.key }.sorted() == listOf("r1", "r2") }
        local("/tv/b.json", json(config("b")))
        done = false
        pop.parseAndSubscribe("$base/tv/b.json") { pop.setupAdapter(); done = true }
        waitFor { done }

        // delete one row from the pop: that box, its sites and parses go
        row(rv, 0).findViewById<android.view.View>(R.id.iv_delete).performClick()
        // Deleting the first row removes the box at url, together with its sites and parse, and
        // leaves box b.
        confirmDialog()
        assertNull(DbRepository.findTvBoxByUrl(url))
        assertEquals(listOf("b1", "b2"), DbRepository.findVideoSourcesOrdered().mapNotNull { it.key }.sorted())
        assertEquals(listOf("b解析"), DbRepository.findParseSourcesOrdered().map { it.name })
        // at start MainActivity reloads a stored config whose spider jar is gone
        val b = DbRepository.findTvBoxByUrl("$base/tv/b.json")!!
        // The jar and the sites are removed while the box record stays. That leaves a stored
        // config whose jar is missing for MainActivity to find on start.
        FileUtils.delete(b.localSpiderPath)
        DbRepository.deleteVideoSourcesByTvBoxUrl(b.url!!)
        startMain()
        // Two sites reappearing shows the config was reloaded; the next line checks that the jar
        // was fetched again.
        waitFor { DbRepository.findVideoSourcesOrdered().size == 2 }
        assertTrue(FileUtils.isFileExists(DbRepository.findTvBoxByUrl(b.url!!)!!.localSpiderPath))
        // clear: every box goes
        pop.findViewById<android.view.View>(R.id.iv_clear).performClick()
        // Confirming the clear removes every box along with all sites and parses, and empties the
        // pop's list.
        confirmDialog()
        assertTrue(DbRepository.findTvBoxes().isEmpty())
        assertTrue(DbRepository.findVideoSourcesOrdered().isEmpty())
        assertTrue(DbRepository.findParseSourcesOrdered().isEmpty())
        assertTrue(pop.mAdapter.data.isEmpty())
    }

    @Test
    fun multiConfigListAndStoreHouse() = runBlocking {
        serveLists()
        SPStaticUtils.put("wbg.video.menu.bottom.live", false) // no live tab: lives are skipped
        local("/tv/a.json", json(config("a")))
        local("/tv/b.json", json(config("b")))
        // urls.json lists two configs. Subscribing it imports both, which gives the four keys
        // asserted below.
        local("/tv/urls.json", json("""{"urls":[{"name":"A","url":"$base/tv/a.json"},{"name":"B","url":"$base/tv/b.json"}]}"""))
        // storeHouse points at urls.json. Subscribing it is expected to bring back box a, which
        // was deleted just before.
        local("/tv/store.json", json("""{"storeHouse":[{"sourceName":"仓","sourceUrl":"$base/tv/urls.json"}]}"""))
        val loader = TvboxConfigLoader.attachDialog(LoadingDialog(activity))

        loader.subscribe("$base/tv/urls.json")
        assertEquals(listOf("a1", "a2", "b1", "b2"), DbRepository.findVideoSourcesOrdered().mapNotNull { it.key }.sorted())
        DbRepository.deleteTvBoxByUrl("$base/tv/a.json")
        loader.subscribe("$base/tv/store.json")

        assertTrue(DbRepository.findTvBoxByUrl("$base/tv/a.json") != null)
        assertTrue(DbRepository.findTvBoxByUrl("$base/tv/b.json") != null)
        // The live menu is off in this test, so no live list is stored even though both configs
        // name one.
        assertTrue(DbRepository.findLives().isEmpty())
    }

    @Test
    fun encodedConfigsAndABadLink() = runBlocking {
        serveLists()
        // Renaming the "lives" key removes the live list from this config only.
        val plain = config("e").replace("\"lives\"", "\"x\"")
        // The config travels as Base64 after a "**" marker, behind a prefix and an image content
        // type. The assertion expects it to be imported all the same.
        local("/tv/img.json", text("JFIF....**" + Base64.encodeToString(plain.toByteArray(), Base64.NO_WRAP), "image/jpeg"))
        // The config is AES/ECB hex using the key "secret" padded with '0' to 16 bytes (6
        // characters plus 10). The subscription URL carries ";pk;secret" after the path.
        local("/tv/aes.json", text(EncryptUtils.encryptAES2HexString(config("k").toByteArray(),
            "secret".padEnd(16, '0').toByteArray(), "AES/ECB/PKCS5Padding", null), "text/plain"))
        val loader = TvboxConfigLoader.attachDialog(LoadingDialog(activity))

        loader.subscribe("$base/tv/img.json")
        loader.subscribe("$base/tv/aes.json;pk;secret")
        loader.subscribe("$base/tv/missing.json")

        assertEquals(listOf("e1", "e2", "k1", "k2"), DbRepository.findVideoSourcesOrdered().mapNotNull { it.key }.sorted())
        // The box is stored under the full URL including the suffix, yet the spider still resolves
        // against the path's directory.
        assertEquals("$base/tv/spider.jar", DbRepository.findTvBoxByUrl("$base/tv/aes.json;pk;secret")!!.remoteSpiderUrl)
        // The 404 for the missing file leaves no box behind.
        assertNull(DbRepository.findTvBoxByUrl("$base/tv/missing.json"))
    }

    @Test
    fun parseWithAPlainStringExtKeepsTheBox() = runBlocking {
        serveLists()
        // The site entry reads "type":1,"api", so the replace matches only the type-1 parse and
        // adds a plain string ext to it.
        local("/tv/ext.json", json(config("x").replace("\"type\":1,\"url\"", "\"type\":1,\"ext\":\"x\",\"url\"")))
        TvboxConfigLoader.attachDialog(LoadingDialog(activity)).subscribe("$base/tv/ext.json")

        assertTrue(DbRepository.findTvBoxByUrl("$base/tv/ext.json") != null)
        assertEquals(listOf("x1", "x2"), DbRepository.findVideoSourcesOrdered().mapNotNull { it.key }.sorted())
        assertEquals(listOf("x解析"), DbRepository.findParseSourcesOrdered().map { it.name })
    }

    @Test
    fun importedSpiderSiteServesHomeContent() = runBlocking {
        serveLists()
        local("/tv/s.json", json(config("s")))
        TvboxConfigLoader.attachDialog(LoadingDialog(activity)).subscribe("$base/tv/s.json")
        val site = DbRepository.findVideoSourceByKey("s2")!!
        // the jar is dex: a spider goes into the loader's cache the way the loader keeps the ones it loads
        SpiderLoader.spiders["s2"] = object : Spider() {
            // The spider's reply is expected back unchanged from fetchTvBoxHomeContent.
            override fun homeContent(filter: Boolean) = """{"class":[{"type_id":"1","type_name":"电影"}]}"""
        }

        assertEquals("""{"class":[{"type_id":"1","type_name":"电影"}]}""", RxhttpUtils.fetchTvBoxHomeContent(site))
        // a site whose spider cannot load answers empty
        assertEquals("", RxhttpUtils.fetchTvBoxHomeContent(site.apply { key = "py"; api = "x.py" }))
        // The spider cache outlives the test, so the entry added above is cleared here.
        SpiderLoader.clearCache()
    }

    @Test
    fun sourceSquareListsAndImports() {
        serveLists()
        local("/tv/single.json", json(config("q")))
        // The square has two type-1 entries. The second points at an HTML page, not at a config.
        routes["cdn.jsdelivr.net/gh/example-owner/Config@master/square.json"] =
            json("""[{"name":"仓一","note":"好","sort":1,"type":1,"url":"$base/tv/single.json"},{"name":"仓二","sort":2,"type":1,"url":"$base/tv/page.html"}]""")
        local("/tv/page.html", text("<html></html>", "text/html"))
        grantStorage()
        val fragment = SourceSquareFragment.newInstance("")
        // commitNow creates the fragment's view at once, so its adapter and RecyclerView can be
        // read straight away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.mAdapter.data.size == 2 }
        assertFalse(fragment.mAdapter.data[0].isImport)
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rv_content)
        waitFor { rv.findViewHolderForAdapterPosition(0) != null }
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        // A row shows the name followed by the note in parentheses, for example "仓一(好)".
        assertEquals("仓一(好)", row.findViewById<TextView>(R.id.tv_source_name).text.toString())

        row.findViewById<Button>(R.id.btn_import).performClick()
        waitFor { DbRepository.findVideoSourcesOrdered().size == 2 }
        waitFor { fragment.mAdapter.data[0].isImport }
        assertEquals(listOf("q1", "q2"), DbRepository.findVideoSourcesOrdered().mapNotNull { it.key }.sorted())

        // a reply that is no config is not kept as imported, so the entry can be imported again
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<Button>(R.id.btn_import).performClick()
        // The HTML reply is expected to fail the subscription with this toast, and no box is
        // stored for it.
        waitFor { latestToast() == "订阅失败" }
        assertNull(DbRepository.findTvBoxByUrl("$base/tv/page.html"))
        assertFalse(fragment.mAdapter.data[1].isImport)
    }

    @Test
    fun sourceSquareActivityHostsTheSquare() {
        routes["raw.githubusercontent.com/example-owner/Config/master/square.json"] =
            json("""[{"name":"仓二","sort":1,"type":1,"url":"$base/tv/x.json"}]""")
        // Only the raw address serves the square here. The activity hosts the fragment in
        // urls_fragment_source_square.
        val screen = Robolectric.buildActivity(com.lanritor.video.ui.activity.setting.SourceSquareActivity::class.java).setup().get()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.urls_fragment_source_square) as SourceSquareFragment
        waitFor { fragment.mAdapter.data.size == 1 }
        assertEquals("仓二", fragment.mAdapter.data[0].name)
    }

    /**
     * Grants the media read permissions, adds an external storage dir, and allows the
     * manage-external-storage app op for this app's uid.
     */
    private fun grantStorage() {
        val app = activity.application
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO")
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(android.content.Context.APP_OPS_SERVICE) as android.app.AppOpsManager).setMode(
            android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, android.app.AppOpsManager.MODE_ALLOWED
        )
    }

    /**
     * Walks the content view depth first and returns the last CommonInputFilePop found. A second
     * chooseFile can add another pop, and the last one found is used.
     */
    private fun inputPop(): CommonInputFilePop {
        fun all(v: android.view.View): List<android.view.View> =
            listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(activity.findViewById(android.R.id.content)).filterIsInstance<CommonInputFilePop>().last()
    }

    @Test
    fun liveListsFromUrlAndFileThenToggleAndDelete() {
        serveLists()
        val pop = LiveBottomPop(activity, activity)
        var added = 0
        // no live source yet: MyFragment opens the input straight away
        pop.chooseFile { added++ }
        inputPop().findViewById<EditText>(R.id.et_url).setText("$base/tv/live.txt")
        inputPop().findViewById<TextView>(R.id.tv_pop_ok).performClick()
        // The callback runs once the list from the typed URL is stored.
        waitFor { added == 1 }

        val group = DbRepository.findEnabledLiveGroups().single()
        // The "_1234" part of the group row is stored as the group's pwd.
        assertEquals("卫视" to "1234", group.name to group.pwd)
        // rtmp rows are skipped
        assertEquals(listOf("湖南"), DbRepository.findLiveItemsByGroup(group.id).map { it.name })

        // a local m3u file picked through the input pop
        val file = File(activity.cacheDir, "my.m3u").apply { writeText("#EXTM3U\n#EXTINF:-1 group-title=\"本地\",L1\nhttp://s/l1.m3u8\n") }
        // The end icon of file_choose starts a picker for a result. The test takes that request's
        // code from the shadow activity and answers it through activityResultRegistry with the
        // file's Uri.
        pop.chooseFile { added++ }
        inputPop().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.file_choose).findViewById<android.view.View>(
            com.google.android.material.R.id.text_input_end_icon).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        activity.activityResultRegistry.dispatchResult(request.requestCode, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(Uri.fromFile(file)))
        waitFor { added == 2 }
        // Groups keep the order of import: the URL list first, then the local file.
        assertEquals(listOf("卫视", "本地"), DbRepository.findEnabledLiveGroups().map { it.name })

        XPopup.Builder(activity).asCustom(pop).show()
        // Showing the pop fills its list with both live lists, the URL and the file.
        assertEquals(2, pop.mAdapter.data.size)
        val live = pop.mAdapter.data.first { it.url == "$base/tv/live.txt" }
        // Turning a list off is expected to disable its record and to remove its groups from the
        // enabled ones, leaving only 本地.
        pop.toggleLive(live, false)
        waitFor { DbRepository.findLiveByUrl("$base/tv/live.txt")!!.enable == false }
        waitFor { DbRepository.findEnabledLiveGroups().size == 1 }
        assertEquals(listOf("本地"), DbRepository.findEnabledLiveGroups().map { it.name })

        pop.deleteUrl("$base/tv/live.txt")
        assertEquals(listOf("file://" + file.absolutePath), pop.mAdapter.data.map { it.url })
    }

    @Test
    fun crlfListsAndChannelsBeforeTheFirstGroup() = runBlocking {
        // The rows use CRLF endings. The row before the first group line is expected to be
        // dropped: neither its name nor its URL shows up below.
        local("/tv/crlf.txt", text("前,http://s/pre.m3u8\r\n卫视,#genre#\r\n湖南,http://s/hn.m3u8\r\n浙江,http://s/zj.m3u8\r\n", "text/plain"))
        // The m3u line with a URL but no EXTINF is also expected to be left out.
        local("/tv/crlf.m3u", text("#EXTM3U\r\nhttp://s/pre2.m3u8\r\n#EXTINF:-1 group-title=\"央视\",CCTV1\r\nhttp://s/c1.m3u8\r\n" +
            "#EXTINF:-1 group-title=\"央视\",CCTV2\r\nhttp://s/c2.m3u8\r\n", "text/plain"))
        val loader = LiveSourceLoader.attachDialog(LoadingDialog(activity))

        loader.loadFromUrl("$base/tv/crlf.txt")
        loader.loadFromUrl("$base/tv/crlf.m3u")

        assertEquals(listOf("卫视", "央视"), DbRepository.findEnabledLiveGroups().map { it.name })
        assertEquals(listOf("湖南", "浙江"), DbRepository.findLiveItemsByGroup(DbRepository.findEnabledLiveGroups()[0].id).map { it.name })
        // The URLs are listed in import order, first the txt list and then the m3u.
        assertEquals(listOf("http://s/hn.m3u8", "http://s/zj.m3u8", "http://s/c1.m3u8", "http://s/c2.m3u8"),
            DbRepository.getLiveUrls().map { it.url })
    }

    @Test
    fun liveMenuOffLoadsNothing() {
        serveLists()
        SPStaticUtils.put("wbg.video.menu.bottom.live", false)
        val pop = LiveBottomPop(activity, activity)
        XPopup.Builder(activity).asCustom(pop).show()
        var done = false
        // The callback still runs with the menu off, but nothing is stored.
        pop.subscribeUrl("$base/tv/live.txt") { done = true }
        waitFor { done }
        assertTrue(DbRepository.findLives().isEmpty())
    }

    /**
     * Sets the first-open flag to false and stores the running version name before MainActivity is
     * built. The tests then assert on its config reload and on its live tab.
     */
    private fun startMain(): MainActivity {
        SPStaticUtils.put("wbg.video.first.open", false)
        SPStaticUtils.put("wsg.video.app.version", AppUtils.getAppVersionName())
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The live tab of MainActivity over a channel whose first URL fails HEAD and whose second answers 200. */
    private fun liveTab(): LiveFragment {
        // The bad URL answers 500 and the two good ones answer an empty 200. The 浙江 URL has no
        // route.
        local("/s/bad.m3u8", MockResponse().setResponseCode(500))
        local("/s/good.m3u8", MockResponse())
        local("/s/good2.m3u8", MockResponse())
        local("/tv/ch.txt", text("卫视,#genre#\n湖南,$base/s/bad.m3u8\n湖南,$base/s/good.m3u8\n湖南,$base/s/good2.m3u8\n" +
            "浙江,$base/s/zj.m3u8\n", "text/plain"))
        // The list is stored before MainActivity starts, so the live tab finds it when opened.
        runBlocking { LiveSourceLoader.attachDialog(LoadingDialog(activity)).loadFromUrl("$base/tv/ch.txt") }
        val main = startMain()
        // Selects the tab at index 2, which the test then uses as main.liveFragment.
        ActivityMainBinding.bind(main.findViewById(R.id.rl_main)).tlTablayout.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        return main.liveFragment
    }

    /**
     * Waits until the row has been laid out before returning it.
     */
    private fun row(rv: RecyclerView, position: Int): android.view.View {
        waitFor { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun liveTabPlaysTheNextUrlAfterAFailedHead() {
        val live = liveTab()
        val b = live.mViewBinding
        assertEquals(listOf("卫视"), live.adapterGroup.data.map { it.name })
        assertEquals(listOf("湖南", "浙江"), live.adapterItem.data.map { it.name })

        row(b.rvItem, 0).performClick()
        waitFor { live.videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING }
        assertEquals("$base/s/good.m3u8", live.currentPlayUrl)
        // The sel flags mark the second URL, the one that answered HEAD, as playing.
        assertEquals(listOf(false, true, false), live.adapterUrls.data.map { it.sel })
        // Reads every recorded request. Only bad and good were sent HEAD, so the probing stopped
        // at the first URL that answered.
        val heads = (0 until server.requestCount).map { server.takeRequest() }.filter { it.method == "HEAD" }
        assertEquals(listOf("/s/bad.m3u8", "/s/good.m3u8"), heads.map { it.path })
        assertEquals("湖南", live.videoPlayer.titleTextView.text.toString())

        // fullscreen, then back leaves it
        live.videoPlayer.fullscreenButton.performClick()
        assertTrue(live.videoPlayer.isIfCurrentIsFullscreen)
        live.requireActivity().onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // The back key leaves fullscreen.
        assertFalse(live.videoPlayer.isIfCurrentIsFullscreen)
    }

    @Test
    fun playErrorSwapsTheCoreOnceThenMovesToTheNextUrl() {
        val live = liveTab()
        row(live.mViewBinding.rvItem, 0).performClick()
        waitFor { live.currentPlayUrl == "$base/s/good.m3u8" && live.videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING }
        // Playback starts on the Exo core.
        assertTrue(PlayerFactory.getPlayManager() is Exo2PlayerManager)

        // The first error on a URL switches to the Ijk core and keeps the same URL.
        live.videoPlayer.onError(1, 0)
        waitFor { live.videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING }
        assertTrue(PlayerFactory.getPlayManager() is IjkPlayerManager)
        assertEquals("$base/s/good.m3u8", live.currentPlayUrl)

        // a second error on the same url: the next url, back on the Exo core
        live.videoPlayer.onError(1, 0)
        // A second error on the same URL moves on to good2 and goes back to the Exo core.
        waitFor { live.currentPlayUrl == "$base/s/good2.m3u8" && live.videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING }
        assertTrue(PlayerFactory.getPlayManager() is Exo2PlayerManager)

        // the last url fails twice: nothing left
        live.videoPlayer.onError(1, 0)
        waitFor { live.videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING }
        // good2 is the last URL, and a second error on it leaves nothing to play. The toast says
        // so and the current URL stays good2.
        live.videoPlayer.onError(1, 0)
        assertEquals("暂无可用播放源", latestToast())
        assertEquals("$base/s/good2.m3u8", live.currentPlayUrl)
    }

    @Test
    fun longPressDeletesUrlItemAndGroup() {
        val live = liveTab()
        val b = live.mViewBinding
        row(b.rvItem, 0).performClick()
        // Clicking the item loads its three URLs.
        waitFor { live.adapterUrls.data.size == 3 }

        // Long-pressing the first URL deletes the bad one, both from storage and from the list.
        row(b.rvUrls, 0).performLongClick()
        confirmDialog()
        assertEquals(listOf("$base/s/good.m3u8", "$base/s/good2.m3u8"),
            DbRepository.findLiveUrlsByItem(live.adapterItem.data[0].id).map { it.url })
        assertEquals(2, live.adapterUrls.data.size)

        // The second item, 浙江, is removed by a long press, leaving 湖南.
        row(b.rvItem, 1).performLongClick()
        confirmDialog()
        assertEquals(listOf("湖南"), live.adapterItem.data.map { it.name })

        // Deleting the only group also removes all its items and URLs, empties the three lists and
        // shows the no-data toast.
        row(b.rvGroup, 0).performLongClick()
        confirmDialog()
        assertTrue(DbRepository.findEnabledLiveGroups().isEmpty())
        assertTrue(DbRepository.getLiveItems().isEmpty() && DbRepository.getLiveUrls().isEmpty())
        assertTrue(live.adapterGroup.data.isEmpty() && live.adapterItem.data.isEmpty() && live.adapterUrls.data.isEmpty())
        assertEquals("暂无直播数据", latestToast())
    }
}
