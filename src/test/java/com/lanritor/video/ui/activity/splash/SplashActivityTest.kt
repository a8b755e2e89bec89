/*
 * Runs SplashActivity under Robolectric. The main looper's clock is advanced in 200 ms steps until
 * the screen is finishing. The test then checks the typed quote, the single MainActivity start,
 * and that a later skip tap starts nothing more.
 */
package com.lanritor.video.ui.activity.splash

import android.os.Looper
import com.hanks.htextview.typer.TyperTextView
import com.lanritor.video.R
import com.lanritor.video.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Splash: with no quote service reachable it types the built-in quote, then opens MainActivity once. */
@RunWith(testutil.AppTestRunner::class)
class SplashActivityTest {

    @Test
    fun fallsBackToBuiltInQuoteThenOpensMainOnce() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val quote = "不畏将来，不念过往。人间一趟，看见太阳"
        val tv = activity.findViewById<TyperTextView>(R.id.tv_yiyan)
        val looper = shadowOf(Looper.getMainLooper())
        // The loop runs at most 200 rounds, which is 40 s of looper time. The return@repeat only
        // skips the rest of a round's body and does not leave the loop, so later rounds just test
        // isFinishing again.
        repeat(200) {
            if (activity.isFinishing) return@repeat
            looper.idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        assertEquals(quote, tv.text.toString())
        val app = shadowOf(activity)
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
        activity.findViewById<android.view.View>(R.id.ll_skip).performClick()
        // nextStartedActivity removes the intent it returns, so null here means the skip tap
        // started no second activity.
        assertNull(app.nextStartedActivity)
    }
}
