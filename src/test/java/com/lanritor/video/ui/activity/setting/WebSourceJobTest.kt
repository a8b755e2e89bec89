package com.lanritor.video.ui.activity.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.database.DbRepository
import com.blankj.utilcode.util.ClipboardUtils
import com.lanritor.video.R
import com.lanritor.video.okhttp.NetTestServer
import com.lanritor.video.ui.fragment.MyFragment
import com.lanritor.video.ui.view.layout.PlayLineLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testutil.AppTestRunner
import java.time.Duration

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
    private fun WebResourceManagerListActivity.tapMenu(item: String) {
        passClickInterval()
        findViewById<View>(R.id.ll_more).performClick()
        tapText(item)
    }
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
}
