/*
 * Launches each screen the My tab opens as a bare Robolectric activity with no extras and checks
 * what it renders or saves. The help and change-log screens render markdown, and the player
 * settings screen saves speed, float mode and a switch through pops and SPStaticUtils. The theme
 * screen saves a preset or a picked colour and applies it to the title bar, and the share screen
 * starts a system chooser. No test server is used; idle() runs the main looper after clicks that
 * post work or open pops.
 */
package com.lanritor.video.ui.settings

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.bitvale.switcher.SwitcherX
import com.lanritor.video.R
import com.lanritor.video.ui.activity.about.AboutActivity
import com.lanritor.video.ui.activity.common.LaboratoryActivity
import com.lanritor.video.ui.activity.feedback.AddFeedbackActivity
import com.lanritor.video.ui.activity.help.ChangeLogActivity
import com.lanritor.video.ui.activity.help.DirectionsUseActivity
import com.lanritor.video.ui.activity.setting.PlayerSettingActivity
import com.lanritor.video.ui.activity.setting.ThemeColorActivity
import com.lanritor.video.ui.activity.share.ShareActivity
import com.od.theme.ColorFormatUtils
import com.od.theme.ToastLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testutil.AppTestRunner

/** The screens the My tab opens, launched as its rows do (a plain Intent, no extras). */
@RunWith(AppTestRunner::class)
class SettingsScreensTest {

    /**
     * Runs every task due on the main looper; needed after clicks that open or close a pop before
     * its views can be found.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun helpAndChangeLogRenderTheirMarkdownAssets() {
        val help = Robolectric.buildActivity(DirectionsUseActivity::class.java).setup().get()
        val helpText = help.findViewById<TextView>(R.id.tv_content).text.toString()
        // rendered: the heading text is there, the markdown marks are not
        assertTrue(helpText, helpText.startsWith("使用说明"))
        assertFalse(helpText.contains("## "))
        // The base title bar shows the same heading as the rendered text.
        assertEquals("使用说明", help.findViewById<TextView>(R.id.tv_base_title).text)

        val log = Robolectric.buildActivity(ChangeLogActivity::class.java).setup().get()
        // Same markdown rendering check, with the change-log asset.
        assertTrue(log.findViewById<TextView>(R.id.tv_content).text.startsWith("更新日志"))
        assertEquals("更新日志", log.findViewById<TextView>(R.id.tv_base_title).text)
    }

    @Test
    fun playerSettingsSaveSpeedFloatModeAndSwitches() {
        val activity = Robolectric.buildActivity(PlayerSettingActivity::class.java).setup().get()
        // With no saved speed, the row starts at 1.0x.
        assertEquals("1.0x", activity.findViewById<TextView>(R.id.tv_speed).text)

        // speed: the row opens the speed pop, a tap on an entry saves it and closes the pop
        activity.findViewById<android.view.View>(R.id.rl_speed).performClick()
        idle()
        // Found through the activity, so the pop's list sits in the activity's view tree.
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        // A RecyclerView binds no view holders until measured and laid out; without this the
        // lookup below returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The entry at adapter position 4 is the one that saves 1.5f and shows as "1.5x".
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        idle()
        assertEquals(1.5f, SPStaticUtils.getFloat("wbg.video.player.speed"))
        assertEquals("1.5x", activity.findViewById<TextView>(R.id.tv_speed).text)

        // float mode: same through the float pop
        activity.findViewById<android.view.View>(R.id.rl_float).performClick()
        idle()
        // Uses the same rv_content id as the speed pop; this relies on the speed pop having closed
        // after its pick, so the float pop's list is the one found.
        val floats = activity.findViewById<RecyclerView>(R.id.rv_content)
        floats.measure(0, 0); floats.layout(0, 0, 1000, 2000)
        // Entry 1 of the float list is the 自由拖拽 mode, saved as that text.
        floats.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals("自由拖拽", SPStaticUtils.getString("wbg.video.player.float.mode"))
        assertEquals("自由拖拽", activity.findViewById<TextView>(R.id.tv_float_mode).text)

        // a switch writes its key
        activity.findViewById<SwitcherX>(R.id.sw_bg_play).performClick()
        // getBoolean falls back to false, so true here means the click wrote the key.
        assertTrue(SPStaticUtils.getBoolean("wbg.video.player.bg.play"))
    }

    @Test
    fun themeColourPresetAndCustomColourAreSavedAndApplied() {
        val activity = Robolectric.buildActivity(ThemeColorActivity::class.java).setup().get()
        // the default theme colour marks the first preset
        assertEquals(true, activity.mAdapter.data[0].sel)

        // Preset 3 is picked; the expected value is built from that preset's colour resource, in
        // the same hex format the screen saves.
        activity.applyColorAt(3)
        val hex = ColorFormatUtils.toHex(activity.getColor(activity.mAdapter.data[3].color!!))
        assertEquals(hex, SPStaticUtils.getString("wbg.video.theme.color.primary"))
        // Exactly one preset, index 3, is selected after the pick.
        assertEquals(listOf(3), activity.mAdapter.data.indices.filter { activity.mAdapter.data[it].sel == true })
        // The head bar colour matches ToastLog's head colour, so the saved colour is applied to
        // this screen at once.
        assertEquals(ToastLog.getHeadBgColor(activity), (activity.base_head.background as android.graphics.drawable.ColorDrawable).color)

        // a picked colour that matches no preset leaves none selected
        activity.onColorSelected(0, Color.rgb(1, 2, 3))
        // Color.rgb gives full alpha, so rgb(1, 2, 3) is saved as ARGB hex "#FF010203".
        assertEquals("#FF010203", SPStaticUtils.getString("wbg.video.theme.color.primary"))
        assertTrue(activity.mAdapter.data.none { it.sel == true })
    }

    @Test
    fun shareOpensTheSystemShareSheet() {
        val activity = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.cd_share).performClick()
        // The click starts a chooser wrapping the real send intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text carries an https link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://"))
    }

    @Test
    fun aboutLaboratoryAndFeedbackScreensOpen() {
        // Each pair is a screen class and the title its base title bar must show.
        for ((cls, title) in listOf(AboutActivity::class.java to "关于我们", LaboratoryActivity::class.java to "实验室",
                AddFeedbackActivity::class.java to "提交建议")) {
            val activity = Robolectric.buildActivity(cls).setup().get()
            assertEquals(title, activity.findViewById<TextView>(R.id.tv_base_title).text)
        }
    }
}
