/*
 * Shows each start-up pop on its own, through XPopup.Builder on a plain FragmentActivity host, and
 * checks its text, its buttons and the update pop's two link paths. The help pop is fed the help
 * asset, and the announcement and notification pops are fed plain text or a string resource. The
 * update pop either opens a page link in the browser or downloads an apk from a MockWebServer,
 * with storage permissions granted by tapUpdateFor. Download tests poll the main looper for up to
 * 10 s while the transfer runs off it.
 */
package com.lanritor.video.ui.settings

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanritor.video.R
import com.lanritor.video.entity.UpdateVersionData
import com.lanritor.video.ui.view.pop.AnnouncementPop
import com.lanritor.video.ui.view.pop.MarkDownPop
import com.lanritor.video.ui.view.pop.NotificationPop
import com.lanritor.video.ui.view.pop.UpdateVersionPop
import com.lxj.xpopup.XPopup
import douban.fetch.PlayerParams
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.AppTestRunner
import java.io.File

/** The start-up pops, shown over a host activity the way MainActivity shows them. */
@RunWith(AppTestRunner::class)
class StartupPopsTest {

    /**
     * JUnit makes a new test instance per test method, so every test gets a new host activity.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun firstRunHelpPopRendersTheHelpAssetAndCloses() {
        val pop = MarkDownPop(host)
        // The asset is read as UTF-8 text and passed unrendered, so the pop itself must render the
        // markdown.
        pop.setContent(host.assets.open("help/appHelp.md").readBytes().toString(Charsets.UTF_8))
        XPopup.Builder(host).dismissOnTouchOutside(true).asCustom(pop).show()
        // The rendered text is only in the view once the looper has run the show.
        idle()
        val text = pop.findViewById<TextView>(R.id.tv_notice).text.toString()
        assertTrue(text.startsWith("使用说明"))
        assertFalse(text.contains("## "))
        // Confirm closes the pop, even though this builder also allows a tap outside to close it.
        pop.findViewById<View>(R.id.btn_confirm).performClick()
        assertFalse(pop.isShow())
    }

    @Test
    fun announcementAndNotificationPopsShowTheirTextAndClose() {
        val pop = AnnouncementPop(host)
        // Content is set before show, and the text is already in place right after show.
        pop.content = "今日公告"
        XPopup.Builder(host).asCustom(pop).show()
        assertEquals("今日公告", pop.findViewById<TextView>(R.id.tv_notice).text.toString())
        pop.findViewById<View>(R.id.iv_close).performClick()
        assertFalse(pop.isShow())

        val notice = NotificationPop(host)
        XPopup.Builder(host).asCustom(notice).show()
        // The notification pop needs no input; its text is the notification string resource.
        assertEquals(host.getString(R.string.notification), notice.findViewById<TextView>(R.id.tv_notice).text.toString())
        notice.findViewById<View>(R.id.btn_confirm).performClick()
        assertFalse(notice.isShow())
    }

    @Test
    fun updatePopWithoutApkLinkOpensTheBrowserAndCancelCloses() {
        val pop = UpdateVersionPop(host)
        // The link points to a web page, not an apk file, so the update button should open it
        // instead of downloading.
        pop.setCheckVersionData(UpdateVersionData(false, "修复若干问题", "https://downloads.example/page", "2.0"))
        XPopup.Builder(host).dismissOnTouchOutside(false).asCustom(pop).show()
        assertEquals("修复若干问题", pop.findViewById<TextView>(R.id.tv_content).text.toString())
        pop.findViewById<View>(R.id.btn_update).performClick()
        // The view intent is started from the application, so it is read from the application's
        // shadow.
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        pop.findViewById<View>(R.id.btn_cancel).performClick()
        // Cancel closes the pop even though the builder disables closing on a tap outside.
        assertFalse(pop.isShow())
    }

    @Test
    fun updatePopDownloadsTheApkAndShowsProgress() {
        // A known 4096-byte body, so the saved file can be compared byte for byte.
        val apk = ByteArray(4096) { it.toByte() }
        val server = MockWebServer().apply { enqueue(MockResponse().setBody(Buffer().write(apk))); start() }
        val pop = tapUpdateFor(server.url("/app-2.1.apk").toString(), "2.1")

        // The saved name follows the version: version 2.1 is saved as pk_2.1.apk in the download
        // folder.
        val target = File(PlayerParams.getDownloadDir(), "pk_2.1.apk")
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until the progress text reads 100% or 10 s pass, idling the looper so progress
        // updates posted to it are applied.
        while (System.currentTimeMillis() < deadline && pop.findViewById<TextView>(R.id.tv_progress).text != "100%") {
            idle(); Thread.sleep(20)
        }
        // The download asked for the exact path of the link given to the pop.
        assertEquals("/app-2.1.apk", server.takeRequest().path)
        assertEquals(View.VISIBLE, pop.findViewById<View>(R.id.rl_progress).visibility)
        assertEquals("100%", pop.findViewById<TextView>(R.id.tv_progress).text)
        assertTrue(target.readBytes().contentEquals(apk))
        server.shutdown()
    }

    @Test
    fun updatePopWhoseApkIsMissingSaysTheDownloadFailed() {
        // The server answers 404, so the download cannot complete.
        val server = MockWebServer().apply { enqueue(MockResponse().setResponseCode(404)); start() }
        tapUpdateFor(server.url("/app-2.2.apk").toString(), "2.2")

        val deadline = System.currentTimeMillis() + 10_000
        // Waits for any toast, then checks its text below.
        while (System.currentTimeMillis() < deadline && ShadowToast.getLatestToast() == null) {
            idle(); Thread.sleep(20)
        }
        // utilcode's toast shows its text in its own view
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals("下载失败,请稍后重试", toast.text.toString())
        server.shutdown()
    }

    /** Shows the update pop for an apk link, with storage granted, and taps 更新. */
    private fun tapUpdateFor(url: String, version: String): UpdateVersionPop {
        // Both storage permissions are granted before the tap so the download path runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val pop = UpdateVersionPop(host)
        pop.setCheckVersionData(UpdateVersionData(false, "新版本", url, version))
        XPopup.Builder(host).asCustom(pop).show()
        // Returns the pop so the caller can watch its progress views.
        pop.findViewById<View>(R.id.btn_update).performClick()
        return pop
    }
}
