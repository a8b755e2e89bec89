/*
 * Drives a full MainActivity under Robolectric and checks its start-up pops (first-run help,
 * update, daily announcement) and the tab changes sent by the My tab and the menu settings screen.
 * The @Before step stores preferences that make a start look like a repeat launch of the same
 * version with no announcement date, and single tests override one key before calling start().
 * Replies are put in the inherited routes map before start(), because setup() already launches the
 * checks. The tests then run the main looper through idleUntil or shadowOf and find each pop by
 * type in views().
 */
package com.lanritor.video.ui.settings

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.database.DbRepository
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.bitvale.switcher.SwitcherX
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivityMainBinding
import com.lanritor.video.dbentity.DbLiveGroup
import com.lanritor.video.okhttp.NetTestServer
import com.lanritor.video.ui.activity.MainActivity
import com.lanritor.video.ui.activity.setting.MenuSettingActivity
import com.lanritor.video.ui.activity.setting.idleUntil
import com.lanritor.video.ui.activity.setting.latestToast
import com.lanritor.video.ui.activity.setting.views
import com.lanritor.video.ui.fragment.LiveFragment
import com.lanritor.video.ui.view.pop.AnnouncementPop
import com.lanritor.video.ui.view.pop.MarkDownPop
import com.lanritor.video.ui.view.pop.UpdateVersionPop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testutil.AppTestRunner
import java.time.Duration

/** Jobs 2-4 as MainActivity runs them at start, and the bus events the My tab and the menu settings send it and the Live tab. */
@RunWith(AppTestRunner::class)
class MainStartupJobsTest : NetTestServer() {

    /**
     * Route key, without scheme, under which the announcement JSON is served; only the
     * announcement test registers it, so the other starts get no announcement reply.
     */
    private val announcement = "mirror.ghproxy.com/https://raw.githubusercontent.com/example-owner/Config/master/announcement.json"

    /**
     * Runs before every test: no first-run help, a stored version equal to the app's, and no
     * stored announcement date, so the announcement counts as due.
     */
    @Before
    fun notFirstStart() {
        SPStaticUtils.put("wbg.video.first.open", false)
        SPStaticUtils.put("wsg.video.app.version", AppUtils.getAppVersionName())
        SPStaticUtils.put("wbg.video.announcement", "")
    }

    /**
     * Registers the version reply; a later call for the same key replaces the earlier reply in the
     * map, so one test can go from 9.9.9 (newer, pop) to the app's own version (nothing newer,
     * toast).
     */
    private fun version(v: String) {
        routes["cdn.jsdelivr.net/gh/example-dev/Config@master/version.json"] =
            json("""{"forceUpdate":false,"updateContent":"新功能","url":"http://dl/app.apk","version":"$v"}""")
    }

    /**
     * setup() drives create, start and resume, so the start-up jobs are already under way when
     * this returns; each call builds a new, separate activity.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Reads every tab's title from its custom view in tab order; the !! makes the test fail if a
     * tab lacks a custom view.
     */
    private fun MainActivity.tabTitles() = ActivityMainBinding.bind(findViewById(R.id.rl_main)).tlTablayout.let { tabs ->
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab_title).text.toString() }
    }

    /**
     * reified lets filterIsInstance keep the pop type, so each test can count or pick the pops of
     * one kind among all attached views.
     */
    private inline fun <reified T : View> MainActivity.pops() = views().filterIsInstance<T>()

    @Test
    fun firstStartShowsTheHelpPop() {
        // Overrides the @Before value so this start counts as the first.
        SPStaticUtils.put("wbg.video.first.open", true)
        val main = start()
        // idleFor moves the looper clock on by one second, so tasks posted with a delay inside
        // that second also run before the pop is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val help = main.pops<MarkDownPop>().single()
        assertTrue(help.findViewById<TextView>(R.id.tv_notice).text.startsWith("使用说明"))
        // drawn on its own background, not over the Home tab
        assertNotNull(help.findViewById<View>(R.id.pop_root).background)
        // The flag is cleared after the help pop, so a later start does not show it again.
        assertFalse(SPStaticUtils.getBoolean("wbg.video.first.open", true))
    }

    @Test
    fun updateCheckAtStartAndFromTheMyRow() {
        version("9.9.9")
        val main = start()
        // The update check answers off the main thread, so the test polls until the pop is
        // attached rather than idling the looper once.
        idleUntil { main.pops<UpdateVersionPop>().isNotEmpty() }
        assertEquals("新功能", main.pops<UpdateVersionPop>().single().findViewById<TextView>(R.id.tv_content).text.toString())

        // the My tab's row posts "checkVersion": a check by hand says when there is nothing newer
        version(AppUtils.getAppVersionName())
        // Same activity as before: only the route changed, so this click checks the manual path
        // against a reply equal to the installed version.
        main.findViewById<View>(R.id.rl_check_version).performClick()
        idleUntil { latestToast() == "已经是最新版" }
    }

    @Test
    fun aShorterNewerVersionStillShowsTheUpdatePop() {
        // Precondition for the comparison below: the installed name has three parts, 1.0.0.
        assertEquals("1.0.0", AppUtils.getAppVersionName())
        // "2.0" has fewer parts than "1.0.0" but a higher first part, so it must still count as
        // newer.
        version("2.0")
        val main = start()
        idleUntil { main.pops<UpdateVersionPop>().isNotEmpty() }
        assertEquals(1, main.pops<UpdateVersionPop>().size)
    }

    @Test
    fun theAnnouncementShowsOncePerDay() {
        // Registered before start() because the announcement is fetched during setup.
        routes[announcement] = json("""{"id":3,"forceShow":true,"content":"今日公告"}""")
        val main = start()
        idleUntil { main.pops<AnnouncementPop>().isNotEmpty() }
        assertEquals("今日公告", main.pops<AnnouncementPop>().single().findViewById<TextView>(R.id.tv_notice).text.toString())
        // After showing, today's date in yyyy-MM-dd form is stored; the once-per-day rule depends
        // on this value.
        assertEquals(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")), SPStaticUtils.getString("wbg.video.announcement"))

        // the same day asks no more; a new day (no date stored) shows it again
        main.showAnnouncementIfNeeded()
        SPStaticUtils.put("wbg.video.announcement", "")
        // The date was cleared just above, so this call fetches and shows a second pop; a count of
        // exactly 2 proves the previous call added none.
        main.showAnnouncementIfNeeded()
        idleUntil { main.pops<AnnouncementPop>().size > 1 }
        assertEquals(2, main.pops<AnnouncementPop>().size)
    }

    @Test
    fun openingTheMyTabReloadsTheLiveTab() {
        val main = start()
        // Default tab order, as asserted in the menu test: 0 首页, 1 发现, 2 直播, 3 源广场, 4 我的.
        val tabs = ActivityMainBinding.bind(main.findViewById(R.id.rl_main)).tlTablayout
        // the Live tab loads when first shown: no groups yet
        tabs.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // Kept as a reference so the later assertion checks this same fragment instance, not a new
        // one.
        val live = main.supportFragmentManager.fragments.filterIsInstance<LiveFragment>().single()
        assertTrue(live.adapterGroup.data.isEmpty())
        // Written straight to the database, so only a reload can make the group appear in the Live
        // tab.
        DbRepository.dbLiveGroup.put(DbLiveGroup().apply { name = "卫视" })
        // the My tab's refreshData posts "resetLiveData", which the Live tab takes
        tabs.getTabAt(4)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // The same Live fragment now lists the new group, so the reload took place without
        // reselecting the Live tab.
        assertEquals(listOf("卫视"), live.adapterGroup.data.map { it.name })
    }

    @Test
    fun menuSettingsShowOrHideTheLiveAndSquareTabs() {
        val main = start()
        assertEquals(listOf("首页", "发现", "直播", "源广场", "我的"), main.tabTitles())
        // The menu screen is built next to the running main activity, so its switches reach main
        // through the bus while main stays alive.
        val menu = Robolectric.buildActivity(MenuSettingActivity::class.java).setup().get()
        val live = menu.findViewById<SwitcherX>(R.id.sw_menu_live)
        assertTrue(live.isChecked())

        // Turning the switch off writes the preference and at once removes the Live tab from the
        // running activity.
        live.performClick()
        assertFalse(SPStaticUtils.getBoolean("wbg.video.menu.bottom.live", true))
        assertEquals(listOf("首页", "发现", "源广场", "我的"), main.tabTitles())
        assertTrue(main.supportFragmentManager.fragments.none { it is LiveFragment })
        // A fresh start() reads the saved preference and builds the same reduced tab list.
        assertEquals(listOf("首页", "发现", "源广场", "我的"), start().tabTitles())
        menu.findViewById<SwitcherX>(R.id.sw_menu_square).performClick()
        assertEquals(listOf("首页", "发现", "我的"), main.tabTitles())
        // Turning Live back on puts it between 发现 and 我的 again and re-adds its fragment, while 源广场
        // stays hidden.
        live.performClick()
        assertEquals(listOf("首页", "发现", "直播", "我的"), main.tabTitles())
        assertTrue(main.supportFragmentManager.fragments.any { it is LiveFragment })
    }
}
