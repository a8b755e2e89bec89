/*
 * Runs MainActivity under Robolectric with one saved history entry and checks the tab count, the
 * continue-watching text built from that entry, and the back-key exit. The preference writes and
 * the history save come before the activity is built, because its setup reads them.
 */
package com.lanritor.video.ui.activity

import android.os.Looper
import android.view.KeyEvent
import app.database.DbRepository
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivityMainBinding
import com.lanritor.video.dbentity.DbHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Main screen: five bottom tabs, the continue-watching card from the latest history, double back to leave. */
@RunWith(testutil.AppTestRunner::class)
class MainActivityTest {

    @Test
    fun tabsHistoryCardAndDoubleBack() {
        testutil.assumeObjectBoxNative()
        // not the first start, same version: no help pop
        SPStaticUtils.put("wbg.video.first.open", false)
        SPStaticUtils.put("wsg.video.app.version", AppUtils.getAppVersionName())
        // The 83_000 ms position is 83 s, which the card shows as 01:23. Inside the brackets, name
        // and partName are joined with an underscore.
        DbRepository.saveHistory(DbHistory().apply { name = "星河"; partName = "第2集"; current = 83_000L; jsonStr = "{}" })

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = ActivityMainBinding.bind(activity.findViewById(R.id.rl_main))

        assertEquals(5, binding.tlTablayout.tabCount)
        assertEquals("上次观看[星河_第2集]至01:23", binding.tvHistoryName.text.toString())

        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The two presses come with no clock advance between them, so the second one lands inside
        // whatever exit window the first opened.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertFalse(activity.isFinishing)
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(activity.isFinishing)
    }
}
