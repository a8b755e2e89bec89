/*
 * Launches TestContentHomeActivity with tab ids and reward settings in the intent extras. It then
 * checks the tab bar, the reward countdown and the calls made to the static
 * OSETVideoContentListener. Tabs are the TestBaseFragment instances in the fragment manager, and
 * the one not hidden is on screen. Time moves by idling the main looper for whole seconds, and the
 * content tab's video listener is called by hand to start and end playback.
 */
package com.kc.openset.ks.ac

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.kc.openset.OSETVideoContentHolder
import com.kc.openset.OSETVideoContentListener
import com.kc.openset.ks.TestContentExtras
import com.kc.openset.ks.TestContentFragment
import com.kc.openset.ks.TestFeedFragment
import com.kc.openset.ks.base.TestBaseFragment
import com.kc.openset.ks.tt.TTShortVideoFragment
import com.kwad.sdk.api.KsContentPage
import com.lanritor.video.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.AppTestRunner

@RunWith(AppTestRunner::class)
class TestContentHomeActivityTest {

    private val events = mutableListOf<String>()

    private fun launch(): TestContentHomeActivity {
        val extras = TestContentExtras().apply {
            posIdRecommend = "r1"
            posIdPopular = "p1"
            posIdTube = "t1"
            firstShowTabIndex = 1
            // With maxTime 3, each second of play adds 3333 to the progress, a third of 10000;
            // with rewardCount 1 the first round is already the last.
            maxTime = 3
            rewardCount = 1
        }
        // The activity reads all its settings from this one extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), TestContentHomeActivity::class.java)
            .putExtra("KEY_EXTRAS", extras)
        return Robolectric.buildActivity(TestContentHomeActivity::class.java, intent).setup().get()
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun TestContentHomeActivity.tabs() = supportFragmentManager.fragments.filterIsInstance<TestBaseFragment>()

    private fun TestContentHomeActivity.shown() = tabs().single { !it.isHidden }

    private fun TestContentHomeActivity.videoListener() =
        tabs().filterIsInstance<TestContentFragment>().single().videoListener

    @After
    fun clearListener() {
        // The listener sits in a static field, so each test clears it to keep it from reaching the
        // next test.
        OSETVideoContentHolder.contentListener = null
    }

    @Test
    fun showsTabsOfTheExtrasAndSwitchesBetweenThem() {
        val activity = launch()
        val bar = activity.findViewById<LinearLayout>(R.id.test_tab_bar_layout)
        // Four tabs in this order, including a TT short video tab that has no id in the extras.
        assertEquals(listOf("推荐", "TT短视频", "热门", "短剧"), (0 until bar.childCount).map { (bar.getChildAt(it) as Button).text.toString() })
        // firstShowTabIndex 1
        assertTrue(activity.shown() is TTShortVideoFragment)

        // The third button brings up the feed fragment; idling lets the pending fragment work run.
        bar.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.shown() is TestFeedFragment)
    }

    @Test
    fun rewardTimerCountsWhileAVideoPlaysAndStopsWhenItEnds() {
        OSETVideoContentHolder.contentListener = object : OSETVideoContentListener() {
            override fun startVideo(position: Int, isAd: Boolean, id: String) {
                events += "start $position $isAd $id"
            }

            override fun endVideo(position: Int, isAd: Boolean, id: String) {
                events += "end $position $isAd $id"
            }
        }
        val activity = launch()
        val progress = activity.findViewById<ProgressBar>(R.id.cpv_progress)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rl_down).visibility)
        // materialType 2 is reported as an ad, so the events below carry true for isAd.
        val item = KsContentPage.ContentItem().apply { position = 4; materialType = 2; id = "v1" }

        activity.videoListener().onVideoPlayStart(item)
        idle(1)
        assertEquals(3333, progress.progress)
        idle(1)
        assertEquals(6666, progress.progress)

        activity.videoListener().onVideoPlayCompleted(item)
        // After completion the timer is stopped, so three more seconds leave the progress at 6666.
        idle(3)
        assertEquals(6666, progress.progress)
        assertEquals(listOf("start 4 true v1", "end 4 true v1"), events)
    }

    @Test
    fun lastRoundReportsTimeOverAndHidesTheCountdown() {
        OSETVideoContentHolder.contentListener = object : OSETVideoContentListener() {
            override fun onTimeOver() {
                events += "timeOver"
            }
        }
        val activity = launch()
        activity.videoListener().onVideoPlayStart(KsContentPage.ContentItem().apply { id = "v1" })
        // Ten seconds is well past the 3-second round, and with rewardCount 1 it ends with
        // onTimeOver and the countdown view gone.
        idle(10)
        assertEquals(listOf("timeOver"), events)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rl_down).visibility)
    }
}
