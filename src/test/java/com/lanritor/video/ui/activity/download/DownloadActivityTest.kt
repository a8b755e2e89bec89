/*
 * Runs real Aria downloads against a MockWebServer and checks how DownloadActivity shows them. A
 * running mp4 task appears as a row on the downloading page and pauses and resumes through its
 * buttons. On completion it leaves that page for the downloaded list. An m3u8 task is then merged
 * into one .ts and opened through a content URI, while the mp4 entry gets a toast instead.
 * Deleting the mp4 entry removes both the Aria task and its DbDownLoad record. Tasks are created
 * before the activity starts, and waitFor polls each state change because downloads finish on
 * other threads.
 */
package com.lanritor.video.ui.activity.download

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.DbRepository
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbDownLoad
import com.lanritor.video.ui.fragment.DownloadFragment
import com.lanritor.video.ui.fragment.DownloadingFragment
import com.lanritor.video.ui.view.layout.DownloadingLayout
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import android.widget.ImageView
import java.time.Duration
import testutil.AppTestRunner
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
class DownloadActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * 512 KiB in a repeating 0..250 pattern, so a byte-for-byte comparison catches misplaced or
     * missing ranges.
     */
    private val video = ByteArray(512 * 1024) { (it % 251).toByte() }
    /**
     * Two m3u8 segments of 3000 and 2000 bytes; the merged .ts must equal their 5000 bytes
     * concatenated.
     */
    private val segs = listOf(ByteArray(3000) { 1 }, ByteArray(2000) { 2 })
    /**
     * slow stays on until the resume, when it is switched off for the rest of the transfer.
     */
    private val host = MediaHost(video, segs).apply { slow = true }
    private val server = MockWebServer().apply { dispatcher = host; start() }

    private fun url(path: String) = server.url(path).toString()

    @After
    fun tearDown() = server.shutdown()

    private fun state(taskId: Long) = Aria.download(app).load(taskId).entity.state

    // what downloadPart does: the Aria task, then its DbDownLoad record
    private fun startDownload(url: String, name: String, m3u8: Boolean): Long {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.INTERNET)
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.apply { mkdirs() }
        // 1 shl 20 is 1,048,576, used for the block count and for the free and available blocks on
        // /.
        ShadowStatFs.registerStats("/", 1 shl 20, 1 shl 20, 1 shl 20) // free space on the device
        // An m3u8 URL gets a .ts path and merge(true), so its segments end up as one file. Other
        // URLs are saved as .mp4.
        val taskId = if (m3u8) {
            Aria.download(app).load(url).setFilePath("$dir/$name.ts")
                .m3u8VodOption(M3U8VodOption().apply { merge(true) }).create()
        } else {
            Aria.download(app).load(url).setFilePath("$dir/$name.mp4").create()
        }
        // The record carries the returned taskId; findDownLoadByTaskId looks it up by that id
        // later.
        DbRepository.putDownLoad(DbDownLoad().apply {
            this.taskId = taskId; this.name = name; partName = "第1集"; current = 0L
        })
        return taskId
    }

    @Test
    fun downloadsShowProgressPauseResumeThenListOpenAndDelete() {
        val mp4 = startDownload(url("/ep1.mp4"), "show_ep1", false)
        // The activity is built only once the task runs, so its downloading page starts with this
        // row.
        waitFor("mp4 running") { state(mp4) == DownloadEntity.STATE_RUNNING }

        val activity = Robolectric.buildActivity(DownloadActivity::class.java).setup().get()
        idle()
        val fragments = activity.supportFragmentManager.fragments
        val downloading = fragments.filterIsInstance<DownloadingFragment>().single()
        val rows = downloading.requireView().findViewById<LinearLayout>(R.id.ll_dynamic)!!
        val row = rows.getChildAt(0) as DownloadingLayout
        assertEquals(1, rows.childCount)
        assertEquals(mp4, row.taskId)
        // The row shows the file name from the path, extension included.
        assertEquals("show_ep1.mp4", row.findViewById<TextView>(R.id.tv_name)!!.text.toString())

        // pause through the row's button; the listener proxy redraws it as stopped
        row.findViewById<TextView>(R.id.btn_stop)!!.performClick()
        // Polled, since the stop is reported asynchronously.
        waitFor("stopped row") { row.findViewById<TextView>(R.id.tv_state)!!.text == "已停止" }
        assertEquals(DownloadEntity.STATE_STOP, state(mp4))

        // resume: the host gets a Range request for the rest and the file completes
        host.slow = false
        row.findViewById<TextView>(R.id.btn_resume)!!.performClick()
        waitFor("mp4 complete") { state(mp4) == DownloadEntity.STATE_COMPLETE }
        // On completion the row removes itself from the downloading page.
        waitFor("row removed") { rows.childCount == 0 }
        // the finished row posts "refreshDownLoad": the downloaded page lists the file
        waitFor("downloaded list") { fragments.filterIsInstance<DownloadFragment>().single().adapter.data.size == 1 }
        val file = File(Aria.download(app).load(mp4).entity.filePath)
        assertTrue(file.readBytes().contentEquals(video))
        // Any Range header not starting at bytes=0- comes from the resume; see
        // takeRequestsWithRange.
        assertTrue(server.takeRequestsWithRange().isNotEmpty())

        // an m3u8 playlist is downloaded and merged into one .ts
        val ts = startDownload(url("/ep.m3u8"), "show_ep2", true)
        waitFor("m3u8 complete") { state(ts) == DownloadEntity.STATE_COMPLETE }
        val merged = File(Aria.download(app).getDownloadEntity(ts).m3U8Entity.filePath)
        assertTrue(merged.readBytes().contentEquals(segs[0] + segs[1]))

        // the downloaded page lists both finished tasks
        val done = fragments.filterIsInstance<DownloadFragment>().single()
        // refreshData reloads the list, which now holds both finished tasks.
        done.refreshData()
        val list = done.requireView().findViewById<RecyclerView>(R.id.rv_content)!!
        assertEquals(2, done.adapter.data.size)

        // the m3u8 file opens in an external player through the FileProvider
        val tsPos = done.adapter.data.indexOfFirst { it.downloadEntity!!.id == ts }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(tsPos)!!.itemView.performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("content", open.data!!.scheme)
        // A FileProvider whose authority equals the package name.
        assertEquals(app.packageName, open.data!!.authority)
        assertEquals("video/*", open.type)

        // an mp4 task has no m3u8 entity: the code's own toast, nothing opened
        val mp4Pos = 1 - tsPos
        list.findViewHolderForAdapterPosition(mp4Pos)!!.itemView.performClick()
        idle()
        assertEquals("未知问题，GG", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)

        // delete: confirm, the task and its record go, the list reloads after its pause
        list.findViewHolderForAdapterPosition(mp4Pos)!!.itemView.findViewById<ImageView>(R.id.iv_del).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Two seconds covers the delay before the list reloads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(DbRepository.findDownLoadByTaskId(mp4))
        assertEquals(listOf(ts), done.adapter.data.map { it.downloadEntity!!.id })
    }

    /**
     * Drains the recorded requests, stopping when none arrives within 10 ms. It keeps Range
     * headers other than bytes=0- starts, so only resumed transfers count.
     */
    private fun MockWebServer.takeRequestsWithRange(): List<String> {
        val ranges = mutableListOf<String>()
        while (true) {
            val r = takeRequest(10, TimeUnit.MILLISECONDS) ?: break
            r.getHeader("Range")?.takeIf { !it.startsWith("bytes=0-") }?.let { ranges += it }
        }
        return ranges
    }
}
