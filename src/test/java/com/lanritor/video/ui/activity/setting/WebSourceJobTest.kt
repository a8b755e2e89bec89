package com.lanritor.video.ui.activity.setting

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.database.DbRepository
import app.source.SourceRepository
import app.video.parser.VideoParser
import com.blankj.utilcode.util.ClipboardUtils
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.okhttp.NetTestServer
import com.lanritor.video.okhttp.SuperVideoSourceManager
import com.lanritor.video.ui.fragment.MyFragment
import com.lanritor.video.ui.view.layout.PlayLineLayout
import com.lanritor.video.ui.view.pop.WebSourcePop
import com.lxj.xpopup.XPopup
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import testutil.AppTestRunner

/** Job 29: the web source screen MyFragment opens, its edit screen with XPath rules, previews and debug play. */
@RunWith(AppTestRunner::class)
class WebSourceJobTest : NetTestServer() {

    private val searchPage = """<html><body><ul>
        <li class="item"><a href="/detail/1.html"><img src="/img/1.jpg"/><h3>甲片</h3></a><span>完结</span></li>
        <li class="item"><a href="/detail/2.html"><img src="/img/2.jpg"/><h3>乙片</h3></a><span>更新至3集</span></li>
        </ul></body></html>"""
    private val detailPage = """<html><body>
        <h4>线路一</h4><ul class="play"><li><a href="/play/1-1.html">第1集</a></li><li><a href="/play/1-2.html">第2集</a></li></ul>
        <h4>线路二</h4><ul class="play"><li><a href="/play/2-1.html">第1集</a></li></ul>
        </body></html>"""

    /** A web source as the app's own export writes it, fetching pages over HTTP (no WebView). */
    private fun sourceJson(name: String) = """[{"key":"$name","name":"$name","baseUrl":"$base","searchUrl":"/search?wd={wd}",
        "searchWebview":false,"detailWebview":false,"resultParentRule":"//li[@class='item']","resultNameRule":"//h3/text()",
        "resultPicRule":"//img/@src","detailUrl":"//a/@href","resultStatusRule":"//span/text()",
        "detailPlayLineRule":"//ul[@class='play']","detailPlayLineNameRule":"//h4/text()","detailPlayNameRule":"//a/text()",
        "detailPlayUrlRule":"//a/@href"}]"""

    private fun html(body: String) = text(body, "text/html")
    private fun WebResourceManagerListActivity.title() = findViewById<TextView>(R.id.tv_title).text.toString()
    private fun <T : android.app.Activity> open(cls: Class<T>, intent: Intent) =
        Robolectric.buildActivity(cls, intent).setup().get()

    @Test
    fun importEditPreviewAndDebugPlay() {
        // MyFragment's row opens the list
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val my = MyFragment.newInstance("我的")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, my).commitNow()
        my.requireView().findViewById<View>(R.id.rl_web_source_manager).performClick()
        val listIntent = shadowOf(host).nextStartedActivity
        val list = open(WebResourceManagerListActivity::class.java, listIntent)
        assertEquals("网页源管理", list.title())

        // import from URL
        local("/web.json", json(sourceJson("网")))
        list.tapMenu("从网络导入")
        list.confirmInput("$base/web.json")
        idleUntil { list.mAdapter.data.size == 1 }
        assertEquals("网页源管理(1)", list.title())

        // the row's edit icon opens the edit screen with type 1 and the id
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        list.views().first { it.id == R.id.iv_edit }.performClick()
        val edit = open(WebSourceEditActivity::class.java, shadowOf(list).nextStartedActivity)
        assertEquals("/search?wd={wd}", edit.findViewById<EditText>(R.id.et_search_url).text.toString())

        // search preview reads the search page with the XPath rules
        local("/search", html(searchPage))
        edit.findViewById<View>(R.id.btn_search_preview).performClick()
        idleUntil { edit.searchPreViewAdapter.data.size == 2 }
        assertEquals(listOf("甲片", "乙片"), edit.searchPreViewAdapter.data.map { it.name })
        assertEquals("$base/img/1.jpg", edit.searchPreViewAdapter.data[0].pic)
        assertEquals("更新至3集", edit.searchPreViewAdapter.data[1].status)

        // picking a result copies its page link; detail preview lists the play lines
        edit.searchPreViewAdapter.getOnItemClickListener()!!.onItemClick(edit.searchPreViewAdapter, edit.window.decorView, 0)
        assertEquals("$base/detail/1.html", ClipboardUtils.getText().toString())
        local("/detail/1.html", html(detailPage))
        passClickInterval()
        edit.findViewById<View>(R.id.btn_detail_preview).performClick()
        idleUntil { edit.views().filterIsInstance<PlayLineLayout>().isNotEmpty() }
        val lines = edit.views().filterIsInstance<PlayLineLayout>()
        assertEquals(listOf("线路一", "线路二"), lines.map { it.videoLine.name })
        assertEquals(listOf("第1集", "第2集"), lines[0].videoLine.videoList!!.map { it.name })

        // a part opens the debug player on its link
        lines[0].partItemClick(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("播放链接:$base/play/1-2.html", edit.findViewById<TextView>(R.id.tv_url).text.toString())
        assertEquals("链接成功", edit.findViewById<TextView>(R.id.tv_play_status).text.toString())

        // save keeps the rules and closes the screen
        edit.findViewById<EditText>(R.id.et_source_name).setText("网二")
        passClickInterval()
        edit.findViewById<View>(R.id.ll_save).performClick()
        assertTrue(edit.isFinishing)
        assertEquals("网二", DbRepository.findSuperVideoSources().single().name)

        // verify all: the source's search page answers
        clearToasts()
        passClickInterval()
        list.findViewById<View>(R.id.ll_detect).performClick()
        idleUntil { latestToast() == "验证完毕" }
    }

    private fun edit(type: Int, id: Long = -1) = open(
        WebSourceEditActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebSourceEditActivity::class.java).putExtra("type", type).putExtra("id", id)
    )
    private fun WebSourceEditActivity.set(id: Int, value: String) = findViewById<EditText>(id).setText(value)
    private fun WebSourceEditActivity.tap(id: Int) {
        passClickInterval()
        findViewById<View>(id).performClick()
    }

    @Test
    fun newSourceIsRefusedUntilItsFieldsAndRulesHold() {
        val screen = edit(0)
        // the form stops at the first failing field with that field's message
        val steps = listOf(
            R.id.et_source_name to "网" to "名称不能为空",
            R.id.et_domain_url to "not a url" to "主域名不能为空",
            R.id.et_domain_url to base to "请输入正确的主域名地址",
            R.id.et_search_url to "/search?q=1" to "搜索链接不能为空",
            R.id.et_search_url to "/search?wd={wd}" to "请输入包含\"{wd}\"的搜索链接地址",
            R.id.et_search_result_list to "//li[" to "影片列表不能为空",
            R.id.et_search_result_img to "//img/@src" to "img不能为空",
            R.id.et_search_result_name to "//h3/text()" to "name不能为空",
            R.id.et_search_result_href to "//a/@href" to "href不能为空",
            R.id.et_search_result_list to "//li[@class='item']" to "影片列表语法错误",
            R.id.et_detail_list to "//ul[@class='play']" to "播放列表不能为空",
            R.id.et_detail_part_name to "//a/text()" to "name不能为空",
            R.id.et_detail_part_href to "//a/@href" to "href不能为空",
        )
        for ((field, message) in steps) {
            screen.tap(R.id.ll_save)
            assertEquals(message, latestToast())
            screen.set(field.first, field.second)
        }

        // the rule helper puts a picked rule at the cursor of the focused field
        val lineName = screen.findViewById<EditText>(R.id.et_detail_line_name)
        lineName.requestFocus()
        screen.showRulesPop()
        val rules = screen.rulesPop.rulesSmartAdapter
        rules.getOnItemClickListener()!!.onItemClick(rules, lineName, rules.data.indexOf("//h3/text()"))
        assertEquals("//h3/text()", lineName.text.toString())

        // detail preview needs a picked search result first
        screen.tap(R.id.btn_detail_preview)
        assertEquals("请先预览搜索结果并点击一条数据", latestToast())

        // saved under its name as key; a relative search link gets the domain in front
        screen.tap(R.id.ll_save)
        val saved = DbRepository.findSuperVideoSourceByKey("网")!!
        assertEquals("$base/search?wd={wd}", saved.searchUrl)
        assertEquals("//h3/text()", saved.detailPlayLineNameRule)
        assertTrue(screen.isFinishing)

        // a second new source with that name is refused
        val again = edit(0)
        listOf(R.id.et_source_name to "网", R.id.et_domain_url to base, R.id.et_search_url to "/s?wd={wd}",
            R.id.et_search_result_list to "//li", R.id.et_search_result_img to "//img/@src",
            R.id.et_search_result_name to "//h3/text()", R.id.et_search_result_href to "//a/@href",
            R.id.et_detail_list to "//ul", R.id.et_detail_part_name to "//a/text()", R.id.et_detail_part_href to "//a/@href"
        ).forEach { (id, v) -> again.set(id, v) }
        again.tap(R.id.ll_save)
        assertEquals("已有该key值,请重新输入", latestToast())
    }

    @Test
    fun rulesThatMatchNothingOrPagesThatFailGiveTheScreensMessages() {
        local("/web.json", json(sourceJson("网")))
        local("/search", html(searchPage))
        runBlocking { DbRepository.saveSuperVideoSources(SourceRepository.fetchSuperSourceFromUrl("$base/web.json").getOrThrow()) }
        val screen = edit(1, DbRepository.findSuperVideoSourceByKey("网")!!.id)

        // a list rule that matches nothing: empty result, and the picked item is cleared
        screen.set(R.id.et_search_result_list, "//div[@class='none']")
        screen.tap(R.id.btn_search_preview)
        idleUntil { latestToast() == "解析结果为空，请修改后重试" }
        screen.tap(R.id.btn_detail_preview)
        assertEquals("请先预览搜索结果并点击一条数据", latestToast())

        // the raw view lists the same results as the cards
        screen.set(R.id.et_search_result_list, "//li[@class='item']")
        screen.tap(R.id.btn_search_test)
        idleUntil { screen.debugSearchHtmlAdapter.data.size == 2 }
        assertTrue(screen.debugSearchHtmlAdapter.data[0].debugSearchHtml!!.contains("甲片"))

        // a detail page that is missing or whose play-list rule matches nothing: no lines
        screen.searchPreViewAdapter.getOnItemClickListener()!!.onItemClick(screen.searchPreViewAdapter, screen.window.decorView, 1)
        clearToasts()
        screen.tap(R.id.btn_detail_preview)
        idleUntil { latestToast() == "解析失败" }
        local("/detail/2.html", html(detailPage))
        screen.set(R.id.et_detail_list, "//ol")
        clearToasts()
        screen.tap(R.id.btn_detail_test)
        idleUntil { latestToast() == "解析失败" }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rv_detail_content).visibility)

        // a search page that does not answer gives the empty result too
        routes.clear()
        clearToasts()
        screen.tap(R.id.btn_search_preview)
        idleUntil { latestToast() == "解析结果为空，请修改后重试" }
    }

    /** Plays the WebView's part: the page and its resources pass the client, the page finishes, its HTML is asked for. */
    private fun loadPage(page: String, resources: List<String>, htmlAfter: Duration = Duration.ofSeconds(2)) {
        shadowOf(Looper.getMainLooper()).idle()
        val view = LatestWebView.latest!!
        val web = shadowOf(view)
        assertEquals(page, web.lastLoadedUrl)
        (listOf(page) + resources.map { "$base$it" }).forEach { url ->
            web.webViewClient.shouldInterceptRequest(view, object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url)
                override fun isForMainFrame() = url == page
                override fun isRedirect() = false
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            })
        }
        web.webViewClient.onPageStarted(view, page, null)
        web.webViewClient.onPageFinished(view, page)
        shadowOf(Looper.getMainLooper()).idleFor(htmlAfter)
        web.lastEvaluatedJavascriptCallback.onReceiveValue("\"<html></html>\"")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Config(shadows = [LatestWebView::class])
    fun sniffedResourcesGiveThePlayUrlAndANewSourceSearchesThroughTheWebView() {
        local("/v/index.m3u8", text("", "application/vnd.apple.mpegurl"))
        val screen = edit(0)
        val source = DbSuperVideoSource().apply { key = "网"; baseUrl = base }
        val page = "$base/play/1-1.html"
        val resources = listOf("/static/app.js", "/static/site.css", "/img/poster.jpg", "/v/index.m3u8")

        // every resource the page loads, less scripts and styles
        var all: List<String>? = null
        screen.lifecycleScope.launch { all = SuperVideoSourceManager.getAllResourceAwait(screen, page, source) }
        loadPage(page, resources)
        idleUntil { all != null }
        assertEquals(listOf(page, "$base/img/poster.jpg", "$base/v/index.m3u8"), all)

        // listed in the resource pop; a row opens the in-app browser on it
        val pop = WebSourcePop(screen, all!!.toMutableList())
        pop.setItemClick(OpenWebUrl(screen))
        XPopup.Builder(screen).asCustom(pop).show()
        pop.adapter.getOnItemClickListener()!!.onItemClick(pop.adapter, pop, 1)
        assertEquals("$base/img/poster.jpg", shadowOf(screen).nextStartedActivity.getStringExtra("url"))

        // the play url is the last video address, kept when its content type is media; the debug player takes it
        var playUrl: String? = null
        screen.lifecycleScope.launch { playUrl = SuperVideoSourceManager.getRealPlayUrlAwait(screen, page, source) }
        loadPage(page, resources)
        idleUntil { playUrl != null }
        assertEquals("$base/v/index.m3u8", playUrl)
        screen.showDebugPlayer(playUrl!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("链接成功", screen.findViewById<TextView>(R.id.tv_play_status).text.toString())

        // a page without a video address gives none
        playUrl = null
        screen.lifecycleScope.launch { playUrl = SuperVideoSourceManager.getRealPlayUrlAwait(screen, page, source) }
        loadPage(page, listOf("/img/poster.jpg"))
        idleUntil { playUrl != null }
        assertEquals("", playUrl)

        // the 5 s timeout reports the sniffed list, then the page's HTML comes while the play url's type
        // is still being asked for: the play url is given once
        local("/v/slow.m3u8", text("", "application/vnd.apple.mpegurl").setHeadersDelay(1, TimeUnit.SECONDS))
        playUrl = null
        screen.lifecycleScope.launch { playUrl = SuperVideoSourceManager.getRealPlayUrlAwait(screen, page, source) }
        loadPage(page, listOf("/v/slow.m3u8"), htmlAfter = Duration.ofSeconds(6))
        idleUntil { playUrl != null }
        assertEquals("$base/v/slow.m3u8", playUrl)

        // with smart sniffing off nothing is sniffed: no resources and no play url, at once
        val noSniff = DbSuperVideoSource().apply { key = "网"; baseUrl = base; detailSmartSniff = false }
        all = null
        playUrl = null
        screen.lifecycleScope.launch { all = SuperVideoSourceManager.getAllResourceAwait(screen, page, noSniff) }
        screen.lifecycleScope.launch { playUrl = SuperVideoSourceManager.getRealPlayUrlAwait(screen, page, noSniff) }
        idleUntil { all != null && playUrl != null }
        assertEquals(emptyList<String>(), all)
        assertEquals("", playUrl)

        // a new source searches through the WebView; a page that never finishes times out into an empty result
        listOf(R.id.et_source_name to "网", R.id.et_domain_url to base, R.id.et_search_url to "/search?wd={wd}",
            R.id.et_search_result_list to "//li", R.id.et_search_result_img to "//img/@src",
            R.id.et_search_result_name to "//h3/text()", R.id.et_search_result_href to "//a/@href"
        ).forEach { (id, v) -> screen.set(id, v) }
        clearToasts()
        screen.tap(R.id.btn_search_preview)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("$base/search?wd=%E6%88%91", shadowOf(LatestWebView.latest!!).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        idleUntil { latestToast() == "解析结果为空，请修改后重试" }
    }

    @Test
    fun splitSniffRuleWhoseMarkerNoResourceHoldsGivesNoPlayUrl() {
        val resources = listOf("$base/play/1-1.html", "$base/img/poster.jpg")
        assertEquals("", VideoParser.pickPlayUrl(RuntimeEnvironment.getApplication(), resources, "@sourceSplit:&&url=&&url=&&1"))
    }

    @Test
    fun listChecksClearsImportsAndShares() {
        local("/search", html(searchPage))
        fun web(name: String, path: String) = DbSuperVideoSource().apply {
            key = name; this.name = name; baseUrl = base; searchUrl = "$path?wd={wd}"; userAgentType = 0
        }
        DbRepository.saveSuperVideoSource(web("好", "/search"))
        DbRepository.saveSuperVideoSource(web("坏", "/gone"))
        val list = launch(WebResourceManagerListActivity::class.java)
        assertEquals("网页源管理(2)", list.title())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // the row's check icon: 坏's search page does not answer, so it is disabled
        list.views().filter { it.id == R.id.iv_detect }[list.mAdapter.data.indexOfFirst { it.name == "坏" }].performClick()
        idleUntil { latestToast() == "失效" }
        assertFalse(DbRepository.findSuperVideoSourceByKey("坏")!!.enable!!)

        // retest invalid, verify all: still one failing
        clearToasts()
        list.tapMenu("测试失效源")
        idleUntil { latestToast() == "当前失效1个" }
        clearToasts()
        passClickInterval()
        list.findViewById<View>(R.id.ll_detect).performClick()
        idleUntil { latestToast() == "当前失效1个" }

        list.tapMenu("清空失效源")
        confirmDialog()
        assertEquals(listOf("好"), list.mAdapter.data.map { it.name })

        // import: the address is checked first; a reply that is no source list adds nothing
        list.refusesBadImportAddresses()
        local("/bad.json", json("""{"oops":1}"""))
        list.tapMenu("从网络导入")
        list.confirmInput("$base/bad.json")
        idleUntil { !list.isLoadingShowing }
        assertEquals(1, list.mAdapter.data.size)
        local("/web.json", json(sourceJson("网")))
        list.tapMenu("从网络导入")
        list.confirmInput("$base/web.json")
        idleUntil { list.mAdapter.data.size == 2 && !list.isLoadingShowing }

        // delete one row
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        list.views().first { it.id == R.id.iv_delete }.performClick()
        confirmDialog()
        assertEquals("网页源管理(1)", list.title())

        // share uploads the list to GitHub and copies the raw link of the uploaded file
        routes["api.github.com/repos/sample-owner/VideoResource/contents/web/*"] = json("{}", 201)
        list.tapMenu("分享")
        idleUntil { latestToast() == "分享成功，分享链接已复制到粘贴板" }
        val upload = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.last()
        assertEquals("https://mirror.ghproxy.com/https://raw.githubusercontent.com/sample-owner/VideoResource/master/web/" +
            upload.path!!.substringAfterLast('/'), ClipboardUtils.getText().toString())

        // reset removes every web source
        list.tapMenu("重置默认源")
        confirmDialog()
        assertTrue(DbRepository.findSuperVideoSources().isEmpty())
    }
}

/** Robolectric's WebView loads nothing; this shadow keeps the WebView that got a client last, so a test can load its page. */
@Implements(android.webkit.WebView::class)
class LatestWebView : ShadowWebView() {
    @RealObject
    lateinit var real: android.webkit.WebView

    @Implementation
    override fun setWebViewClient(client: WebViewClient) {
        super.setWebViewClient(client)
        latest = real
    }

    companion object {
        var latest: android.webkit.WebView? = null
    }
}
