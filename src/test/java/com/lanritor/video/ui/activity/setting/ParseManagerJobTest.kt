/*
 * Drives ParseManagerListActivity, the parse source list, against routes served by NetTestServer.
 * Sources are written straight to DbRepository, the screen is launched, and each step acts through
 * the edit pop, the per-row test, the ll_detect view or a menu row. Each step then checks the
 * toast, the title count or the stored sources. clearToasts comes before a step that may repeat an
 * earlier message, and passClickInterval before a repeated click. The second test covers imports
 * from a URL and the two resets that rebuild the list from the stored TVBox config.
 */
package com.lanritor.video.ui.activity.setting

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.database.DbRepository
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbParseSource
import com.lanritor.video.dbentity.DbTvBox
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.okhttp.NetTestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import testutil.AppTestRunner

/** Job 30: the parse source screen MyFragment opens, with its edit pop, checks and menu. */
@RunWith(AppTestRunner::class)
class ParseManagerJobTest : NetTestServer() {

    /**
     * Key and name are both name, and api points at this server's path with ?url= appended, so the
     * path given decides which route the source reaches.
     */
    private fun parse(name: String, path: String, builtIn: Boolean = false) = DbParseSource().apply {
        key = name; this.name = name; api = "$base$path?url="; this.builtIn = builtIn
    }
    private fun ParseManagerListActivity.title() = findViewById<TextView>(R.id.tv_title).text.toString()
    /**
     * Sorted so checks ignore the repository's order; a null name becomes an empty string.
     */
    private fun names() = DbRepository.findParseSourcesOrdered().map { it.name.orEmpty() }.sorted()

    @Test
    fun listEditTestAndClear() {
        // Only /jx/ gets a route; 坏 points at /none/, which has none.
        local("/jx/", json("""{"code":200,"url":"http://cdn.example/v.m3u8"}"""))
        DbRepository.saveParseSource(parse("好", "/jx/"))
        DbRepository.saveParseSource(parse("坏", "/none/"))
        DbRepository.saveParseSource(parse("内置", "/jx/", builtIn = true))
        val screen = launch(ParseManagerListActivity::class.java)
        // The title shows the stored count in brackets and drops them when the list is empty, as
        // the last step shows.
        assertEquals("解析源管理(3)", screen.title())

        // built-in sources are not editable
        screen.showEditPop(screen.mAdapter.data.first { it.name == "内置" })
        assertEquals("内置源不可编辑", latestToast())

        // add: empty name and duplicate name are refused, then test and save
        screen.showEditPop()
        val name = screen.findViewById<EditText>(R.id.et_name)
        val url = screen.findViewById<EditText>(R.id.et_url)
        url.setText("$base/jx/?url=")
        // Saving with only a URL is refused for the empty name.
        screen.findViewById<Button>(R.id.btn_save).performClick()
        assertEquals("名称不能为空", latestToast())
        name.setText("好")
        passClickInterval()
        screen.findViewById<Button>(R.id.btn_save).performClick()
        // 好 is already stored, so the same name is refused.
        assertEquals("name不能重复", latestToast())
        name.setText("新")
        screen.findViewById<Button>(R.id.btn_test).performClick()
        // The test button requests the URL and toasts on success; save follows only once that
        // toast has appeared.
        idleUntil { latestToast() == "测试成功" }
        passClickInterval()
        screen.findViewById<Button>(R.id.btn_save).performClick()
        assertEquals("解析源管理(4)", screen.title())

        // test one: no reply disables the source
        val bad = screen.mAdapter.data.first { it.name == "坏" }
        screen.detectSource(bad, screen.mAdapter.data.indexOf(bad))
        idleUntil { latestToast() == "失效" }
        // A failed test turns enable off in the store, not only in the row.
        assertFalse(DbRepository.findParseSourceByKey("坏").enable!!)

        // retest invalid: still failing
        clearToasts()
        screen.tapMenu("测试失效源")
        // 坏 still has no route, so one source stays invalid.
        idleUntil { latestToast() == "当前失效1个" }

        // verify all: only 坏 fails
        clearToasts()
        passClickInterval()
        screen.findViewById<android.view.View>(R.id.ll_detect).performClick()
        idleUntil { latestToast() == "当前失效1个" }

        screen.tapMenu("清空失效源")
        confirmDialog()
        // Clearing invalid sources keeps the built-in one and the newly added one.
        assertEquals(listOf("内置", "好", "新"), names())

        screen.tapMenu("清空所有源")
        confirmDialog()
        assertEquals("解析源管理", screen.title())
    }

    @Test
    fun importFromUrlAndResetToDefaults() {
        // Two formats: a plain array of name and url, and a TVBox config whose parses carry a
        // type.
        local("/parses.json", json("""[{"name":"甲","url":"http://a/?url="},{"name":"乙","url":"http://b/?url="}]"""))
        local("/tvbox.json", json("""{"sites":[],"parses":[{"name":"配置解析","type":1,"url":"http://c/?url="},{"name":"嗅探","type":0,"url":"http://d/"}]}"""))
        DbRepository.saveTvBox(DbTvBox().apply { url = "$base/tvbox.json" })
        val screen = launch(ParseManagerListActivity::class.java)

        screen.tapMenu("从网络导入")
        screen.confirmInput("$base/parses.json")
        idleUntil { screen.mAdapter.data.size == 2 }
        assertEquals("导入成功", latestToast())
        // Imported parses are put in the 推荐 group.
        assertEquals("推荐", DbRepository.findParseSourceByKey("甲").group)

        // a reply that is no list adds nothing
        local("/bad.json", json("""{"oops":1}"""))
        screen.tapMenu("从网络导入")
        screen.confirmInput("$base/bad.json")
        // A failed import changes no count, so the wait is on the loading view closing.
        idleUntil { !screen.isLoadingShowing }
        assertEquals(2, screen.mAdapter.data.size)

        // the last menu row runs resetDefaultSources: the list is replaced by the TVBox config's parses
        screen.tapMenu("分享")
        idleUntil { names() == listOf("配置解析") }
        // Only the type 1 parse from the TVBox config is kept; the type 0 entry 嗅探 is left out.
        assertNull(DbRepository.findParseSourcesOrdered().firstOrNull { it.name == "嗅探" })

        // "重置默认源" asks first, then resets the same way and keeps the video sources
        DbRepository.saveVideoSource(DbVideoSource().apply { key = "视频"; name = "视频" })
        DbRepository.saveParseSource(parse("丙", "/jx/"))
        screen.tapMenu("重置默认源")
        confirmDialog()
        // The reset acts on parse sources; the video source saved just before survives.
        assertEquals("视频", DbRepository.findVideoSourceByKey("视频")?.name)
        idleUntil { names() == listOf("配置解析") }
    }
}
