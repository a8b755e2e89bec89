/*
 * Builds WebActivity with an url extra and checks that the same string is kept on the activity and
 * handed to its WebView.
 */
package com.lanritor.video.ui.activity.common

import android.content.Intent
import com.lanritor.video.R
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import testutil.AppTestRunner

/** The in-app browser MyFragment's feedback row opens with an "url" extra. */
@RunWith(AppTestRunner::class)
class WebActivityTest {

    @Test
    fun opensTheUrlExtra() {
        val app = RuntimeEnvironment.getApplication()
        // Loopback port 1: the test compares strings only and needs no page to load.
        val url = "http://127.0.0.1:1/feedback"
        val screen = Robolectric.buildActivity(
            WebActivity::class.java, Intent(app, WebActivity::class.java).putExtra("url", url)
        ).setup().get()
        assertEquals(url, screen.url)
        assertEquals(url, screen.findViewById<WebView>(R.id.webView).url)
    }
}
