/*
 * Drives SourceManagerListActivity, the video source list, against NetTestServer routes, covering
 * the edit pop, per-row checks, verify-all, the menu actions and three network imports. source
 * builds an entry whose api and apiSearch both point at this server, so the path registered with
 * local decides what its requests get back. Each step acts on the screen, then checks the adapter,
 * the title count, a toast or DbRepository, with idleUntil waiting out network work. Later tests
 * show verification can flip isActive both ways and that a repeated import adds no duplicate.
 */
package com.lanritor.video.ui.activity.setting

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.database.DbRepository
import com.blankj.utilcode.util.ClipboardUtils
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbParseSource
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.okhttp.NetTestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testutil.AppTestRunner

/** Jobs 27, 28: the video source screen MyFragment opens, with its edit pop, checks, menu and imports. */
@RunWith(AppTestRunner::class)
class SourceManagerJobTest : NetTestServer() {

    /**
     * Prefixes the test server's base, so each URL built here hits the local server.
     */
    private fun cms(path: String) = "$base$path"
    private fun source(name: String, path: String) = DbVideoSource().apply {
        // apiSearch is the api with ?wd= appended, and apiType is 0 for every source built here.
        key = name; this.name = name; api = cms(path); apiSearch = cms("$path?wd="); apiType = 0
    }
    private fun SourceManagerListActivity.title() = findViewById<TextView>(R.id.tv_title).text.toString()

    @Test
    fun listAddTestDeleteExportClear() {
        DbRepository.saveVideoSource(source("甲", "/a/api.php"))
        val screen = launch(SourceManagerListActivity::class.java)
        assertEquals(1, screen.mAdapter.data.size)
        assertEquals("视频源管理(1)", screen.title())

        // add through the edit pop: an empty name is refused with the code's message
        screen.showEditDialog()
        screen.findViewById<EditText>(R.id.et_url).setText(cms("/b/api.php"))
        screen.findViewById<Button>(R.id.btn_save).performClick()
        // The URL alone is not enough; the empty name is refused first.
        idleUntil { latestToast() == "名称不能为空" }
        // a name another video source has is refused; one that only a parse source has is not
        DbRepository.saveParseSource(DbParseSource().apply { key = "乙"; name = "乙"; api = cms("/jx/?url=") })
        screen.findViewById<EditText>(R.id.et_name).setText("甲")
        passClickInterval()
        screen.findViewById<Button>(R.id.btn_save).performClick()
        idleUntil { latestToast() == "name不能重复" }
        // The route is registered before the save, which requests it; the reply lists one title.
        local("/b/api.php", json("""{"list":[{"vod_id":1,"vod_name":"片"}]}"""))
        screen.findViewById<EditText>(R.id.et_name).setText("乙")
        passClickInterval()
        screen.findViewById<Button>(R.id.btn_save).performClick()
        idleUntil { screen.mAdapter.data.size == 2 }
        val added = DbRepository.findVideoSourceByKey("乙")!!
        // The save derives apiSearch by appending ?wd= to the URL and sets template 0.
        assertEquals(cms("/b/api.php?wd="), added.apiSearch)
        assertEquals(0, added.apiSearchParseTemplate)
        assertEquals("视频源管理(2)", screen.title())

        // test one: 甲 has no server route, so it is marked invalid; 乙 answers
        val a = screen.mAdapter.data.first { it.name == "甲" }
        // The second argument is the row's position in the adapter.
        screen.verifySource(a, 0)
        idleUntil { DbRepository.findVideoSourceByKey("甲")!!.isActive == false }
        screen.verifySource(screen.mAdapter.data.first { it.name == "乙" }, 1)
        idleUntil { latestToast() == "正常" }
        assertTrue(DbRepository.findVideoSourceByKey("乙")!!.isActive!!)

        // export copies the sources as CAT JSON
        screen.tapMenu("导出全部资源")
        // Only 乙's name field is looked for in the clipboard text.
        assertTrue(ClipboardUtils.getText().toString().contains("\"name\":\"乙\""))

        // clear invalid removes 甲 only
        screen.tapMenu("清空失效源")
        confirmDialog()
        assertEquals(listOf("乙"), screen.mAdapter.data.map { it.name })
        assertEquals("删除成功", latestToast())

        // share posts to its fixed address, which fails here
        screen.tapMenu("分享源")
        idleUntil { latestToast() == "分享失败" }

        // clear all
        screen.tapMenu("清空所有源")
        confirmDialog()
        assertTrue(screen.mAdapter.data.isEmpty())
        assertEquals("视频源管理", screen.title())
    }

    @Test
    fun addXmlSource() {
        val screen = launch(SourceManagerListActivity::class.java)
        // The reply is XML with an empty list, not JSON.
        local("/x/api.php", text("""<?xml version="1.0" encoding="utf-8"?><rss><list></list></rss>"""))
        screen.showEditDialog()
        screen.findViewById<EditText>(R.id.et_name).setText("叉")
        screen.findViewById<EditText>(R.id.et_url).setText(cms("/x/api.php"))
        screen.findViewById<Button>(R.id.btn_save).performClick()
        idleUntil { DbRepository.findVideoSourceByKey("叉") != null }
        assertEquals(0, DbRepository.findVideoSourceByKey("叉")!!.apiSearchParseType)
    }

    @Test
    fun verifyAllAndRetestInvalid() {
        local("/a/api.php", json("""{"class":[{"type_id":1,"type_name":"电影"}],"list":[]}"""))
        // 甲 answers with a category list; 丙 starts inactive and has no route yet.
        DbRepository.saveVideoSource(source("甲", "/a/api.php").apply { apiDetailParseType = 1 })
        DbRepository.saveVideoSource(source("丙", "/c/api.php").apply { isActive = false })
        val screen = launch(SourceManagerListActivity::class.java)

        screen.tapMenu("测试失效源")
        // 丙 still has no route, so one source stays invalid.
        idleUntil { latestToast() == "当前失效1个" }
        assertFalse(DbRepository.findVideoSourceByKey("丙")!!.isActive!!)

        // Giving /c/ a route lets the retest mark 丙 active again.
        local("/c/api.php", json("""{"list":[]}"""))
        screen.tapMenu("测试失效源")
        idleUntil { DbRepository.findVideoSourceByKey("丙")!!.isActive == true }

        // verify all: counts the sources whose category list could not be read (丙 has none)
        clearToasts()
        passClickInterval()
        screen.llDetect().performClick()
        idleUntil { latestToast() == "当前失效1个" }
    }

    @Test
    fun importPlainZyAndCatLists() {
        val screen = launch(SourceManagerListActivity::class.java)
        // Three list formats: plain entries keep their names, ZY entries get a ZY_ prefix, and cat
        // entries get CAT_ with ext used as the URL base, as the apiSearch check below shows.
        local("/plain.json", json("""[{"key":"k1","name":"网1","api":"${cms("/1")}","apiType":0}]"""))
        local("/zy.json", json("""[{"key":"z1","name":"资1","api":"${cms("/z")}"}]"""))
        local("/cat.json", json("""[{"key":"c1","name":"猫1","ext":"${cms("/c")}","api":"csp_AppYs"}]"""))

        // the URL is checked before any import runs
        screen.refusesBadImportAddresses()

        screen.tapMenu("从网络导入")
        screen.confirmInput(cms("/plain.json"))
        idleUntil { screen.mAdapter.data.any { it.name == "网1" } }
        screen.tapMenu("网络导入ZY-player")
        screen.confirmInput(cms("/zy.json"))
        idleUntil { screen.mAdapter.data.any { it.name == "ZY_资1" } }
        screen.tapMenu("网络导入猫源")
        screen.confirmInput(cms("/cat.json"))
        idleUntil { screen.mAdapter.data.any { it.name == "CAT_猫1" } }
        assertEquals(cms("/c?wd="), DbRepository.findVideoSourceByKey("c1")!!.apiSearch)
        // The toast counts the latest import only: 1 for the cat list.
        assertEquals("成功导入1个", latestToast())

        // a reply that is not a list takes the import's error path: nothing is added
        local("/bad.json", json("""{"oops":1}"""))
        screen.tapMenu("从网络导入")
        screen.confirmInput(cms("/bad.json"))
        idleUntil { !screen.isLoadingShowing }
        // One source per successful import remains after the failed one.
        assertEquals(3, screen.mAdapter.data.size)
    }

    @Test
    fun importingTheSameZyListAgainAddsNothing() {
        val screen = launch(SourceManagerListActivity::class.java)
        local("/zy.json", json("""[{"key":"z1","name":"资1","api":"${cms("/z")}"}]"""))
        screen.tapMenu("网络导入ZY-player")
        screen.confirmInput(cms("/zy.json"))
        idleUntil { latestToast() == "成功导入1个" }

        clearToasts()
        screen.tapMenu("网络导入ZY-player")
        screen.confirmInput(cms("/zy.json"))
        idleUntil { latestToast() != null }
        // The repeat adds none, so the toast reports 0 and the store still holds one source.
        assertEquals("成功导入0个", latestToast())
        assertEquals(1, DbRepository.findVideoSourcesOrdered().size)
    }

    @Test
    fun resetMenuDeletesEveryVideoSourceAfterConfirm() {
        DbRepository.saveVideoSource(source("甲", "/a/api.php"))
        val screen = launch(SourceManagerListActivity::class.java)
        screen.tapMenu("重置默认源")
        confirmDialog()
        // Confirming the reset empties the video sources entirely.
        assertTrue(DbRepository.findVideoSourcesOrdered().isEmpty())
    }

    private fun SourceManagerListActivity.llDetect() = findViewById<android.view.View>(R.id.ll_detect)

}
