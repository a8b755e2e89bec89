/*
 * Hosts MyFragment in a bare FragmentActivity and checks four things: the screens its rows start,
 * the flags its switches write through SPStaticUtils, the history strip fed from DbRepository, and
 * the player core label and cache-clearing row. open adds the fragment with commitNow and then
 * drains the main looper, so work posted during attachment has run before a test reads the view.
 * Taps are plain performClick calls, and the started intents are read back through the host's
 * Robolectric shadow, one per tap.
 */
package com.lanritor.video.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.database.DbRepository
import com.bitvale.switcher.SwitcherX
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbHistory
import com.lanritor.video.ui.activity.common.WebActivity
import com.lanritor.video.ui.activity.history.HistoryActivity
import com.lanritor.video.ui.activity.setting.PlayerSettingActivity
import com.lanritor.video.ui.activity.setting.latestToast
import douban.fetch.UserAgents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testutil.AppTestRunner
import java.io.File

/** The My tab hosted as MainActivity hosts it: its rows, switches, history strip and player core. */
@RunWith(AppTestRunner::class)
class MyFragmentTest {

    private fun open(): Pair<FragmentActivity, View> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MyFragment.newInstance("我的")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Drains the work posted while the fragment attached before its view is handed back.
        shadowOf(Looper.getMainLooper()).idle()
        return host to fragment.requireView()
    }

    @Test
    fun rowsOpenTheirScreensAndTheHistoryStripShowsRecentViews() {
        // One saved history entry should make the strip visible with exactly one item.
        DbRepository.saveHistory(DbHistory().apply { name = "甲"; partName = "第2集"; current = 0L })
        val (host, view) = open()
        val strip = view.findViewById<RecyclerView>(R.id.rv_history)
        assertEquals(View.VISIBLE, strip.visibility)
        assertEquals(1, strip.adapter!!.itemCount)

        // Each intent is popped right after its click, so it is matched to the row that started
        // it.
        view.findViewById<View>(R.id.ll_history).performClick()
        assertEquals(HistoryActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        view.findViewById<View>(R.id.rl_player_setting).performClick()
        assertEquals(PlayerSettingActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun watchModeAndTracelessSwitchesSaveTheirFlags() {
        val (_, view) = open()
        // A single click from the default state writes true under wbg.video.browse.traceless.
        view.findViewById<SwitcherX>(R.id.sw_traceless).performClick()
        assertTrue(SPStaticUtils.getBoolean("wbg.video.browse.traceless"))

        // Watch mode sets its own flag, relabels the row 壮年模式 and writes false to
        // wbg.video.search.mode; reading that key with a default of true shows the false was
        // actually stored.
        view.findViewById<SwitcherX>(R.id.sw_watch_mode).performClick()
        assertTrue(SPStaticUtils.getBoolean("wbg.video.browse.watch.mode"))
        assertEquals("壮年模式", view.findViewById<TextView>(R.id.tv_watch_mode).text)
        assertEquals(false, SPStaticUtils.getBoolean("wbg.video.search.mode", true))
    }

    @Test
    fun switchKernelCyclesThePlayerCore() {
        val (_, view) = open()
        // onResume puts the exo core back
        assertEquals("exo内核", view.findViewById<TextView>(R.id.tv_kernel).text)
        // Each click moves to the next core: exo, then system, then ijk.
        view.findViewById<View>(R.id.rl_switch_kernel).performClick()
        assertEquals("系统内核", view.findViewById<TextView>(R.id.tv_kernel).text)
        view.findViewById<View>(R.id.rl_switch_kernel).performClick()
        assertEquals("ijk内核", view.findViewById<TextView>(R.id.tv_kernel).text)
    }

    @Test
    fun clearCacheEmptiesTheCacheAndResetsTheUserAgent() {
        val (_, view) = open()
        // the app's cache folder as utilcode sees it
        val cached = File(Utils.getApp().cacheDir, "player.tmp").apply { parentFile!!.mkdirs(); writeText("x") }
        // A non-default user agent is stored first so that the reset to
        // UserAgents.androidUserAgent() can be observed.
        SPStaticUtils.put("wbg.video.user.agent", "other")
        view.findViewById<View>(R.id.rl_clear_cache).performClick()
        // The file written into the cache folder is gone after the click.
        assertFalse(cached.exists())
        assertEquals(UserAgents.androidUserAgent(), SPStaticUtils.getString("wbg.video.user.agent"))
        assertEquals("清除内核缓存成功", latestToast())
    }

    @Test
    fun communityRowsOpenTheirLinks() {
        val (host, view) = open()
        // Clicks a row and returns the intent it started, popping that intent so the next tap
        // reads its own.
        fun tap(id: Int) = view.findViewById<View>(id).performClick().let { shadowOf(host).nextStartedActivity }
        // WeChat: the name goes to the clipboard, then the app is asked for by package
        val weChat = tap(R.id.rl_official_accounts)
        // The data URI and the target package are compared together as one pair; the name copied
        // beforehand is then read back from the clipboard.
        assertEquals("weixin://" to "com.tencent.mm", weChat.dataString to weChat.`package`)
        assertEquals("示例影视", ClipboardUtils.getText().toString())
        // Only the scheme of the exchange row's URI is checked.
        assertEquals("mqqopensdkapi", tap(R.id.rl_exchange).data!!.scheme)
        assertEquals("https://community.example/channel/share", tap(R.id.rl_channel).dataString)
        assertEquals("https://chat.example/join/group", tap(R.id.rl_telegram).dataString)
        // Feedback opens in the in-app WebActivity, with the page passed as the url extra rather
        // than as intent data.
        val feedback = tap(R.id.rl_feedback)
        assertEquals(WebActivity::class.java.name, feedback.component!!.className)
        assertEquals("https://feedback.example/product/000000", feedback.getStringExtra("url"))
    }
}
