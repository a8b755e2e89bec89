/*
 * Drives downloads from VideoDetailNewActivity and playback of a finished file in
 * VideoDetailLocalActivity. The source's detail API is on NetTestServer, and the media is on a
 * separate MockWebServer. openDetail saves a source whose detail lists an m3u8 line and an mp4
 * line, then waits for the first line to play; download taps the button and returns the started
 * activity. The first test gates the m3u8 transfer with a latch, so rows leave the downloading
 * page in a known order. The second checks refusals and the handoff to an external app, and the
 * third checks where playback positions are saved.
 */
package com.lanritor.video.ui.activity.download

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.database.DbRepository
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.google.gson.Gson
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbDownLoad
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.okhttp.NetTestServer
import com.lanritor.video.ui.activity.setting.latestToast
import com.lanritor.video.ui.activity.video.VideoDetailLocalActivity
import com.lanritor.video.ui.activity.video.VideoDetailNewActivity
import com.lanritor.video.ui.fragment.DownloadingFragment
import com.lanritor.video.ui.view.layout.DownloadingLayout
import com.lanritor.video.ui.view.layout.PlayLineLayout
import com.lanritor.video.ui.view.video.MyCustomVideo
import com.lzf.easyfloat.EasyFloat
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs
import testutil.AppTestRunner
import java.io.File

/**
 * Jobs 23 (download an episode from the detail screen) and 24 (play a downloaded file), with the
 * source on NetTestServer and the media on a local host that honours Range requests.
 */
@RunWith(AppTestRunner::class)
class DownloadJobTest : NetTestServer() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * 256 KiB in a repeating 0..250 pattern; the finished mp4 must match it byte for byte.
     */
    private val video = ByteArray(256 * 1024) { (it % 251).toByte() }
    private val segs = listOf(ByteArray(3000) { 1 }, ByteArray(2000) { 2 })
    private val host = MediaHost(video, segs)
    private val media = MockWebServer().apply { dispatcher = host; start() }
    private val m3u8 = media.url("/ep.m3u8").toString()
    private val mp4 = media.url("/ep1.mp4").toString()
    /**
     * A getter, so the directory is looked up on each use.
     */
    private val dir get() = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!

    @Before
    fun storage() {
        // Covers the media and storage permissions of both older and newer API levels, plus
        // INTERNET.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET
        )
        ShadowEnvironment.addExternalDir("sdcard") // Environment.isExternalStorageManager reads the first
        ShadowStatFs.registerStats("/", 1 shl 20, 1 shl 20, 1 shl 20) // free space on the device
    }

    @After
    fun stopMedia() = media.shutdown()

    private fun state(taskId: Long) = Aria.download(app).load(taskId).entity.state

    /** The detail screen as search opens it, its source having an m3u8 line and an mp4 line. */
    private fun openDetail(): VideoDetailNewActivity {
        // A literal dollar for the templates, since a bare $ would start interpolation.
        val d = "${'$'}"
        DbRepository.saveVideoSource(DbVideoSource().apply {
            key = "s"; name = "源"; api = "$base/api.php"; apiDetail = "$base/api.php?ac=detail&ids="
            apiDetailParseType = 1; sort = 50
        })
        local("/api.php?ac=detail&ids=9", json("""{"list":[{"vod_id":"9","vod_name":"戊",
            "vod_play_from":"线一$d$d${d}线二","vod_play_url":"1$d$m3u8$d$d${d}1$d$mp4"}]}"""))
        val intent = Intent(app, VideoDetailNewActivity::class.java)
            .putExtra("videoDetail", VideoDetail(id = "9", name = "戊", sourceKey = "s", sourceName = "源"))
            .putExtra("searchResultFlag", true)
        val activity = Robolectric.buildActivity(VideoDetailNewActivity::class.java, intent).setup().get()
        waitFor("playing") { activity.playUrl == m3u8 }
        return activity
    }

    private fun VideoDetailNewActivity.download(): Intent {
        findViewById<View>(R.id.cd_download).performClick()
        // Idling lets the click's posted work start the next activity before it is read.
        idle()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun episodeDownloadsFromTheDetailScreenAndShowsInDownloads() {
        host.slow = true
        // the m3u8 task runs on until the downloads screen has its row (no race with its end)
        host.held = java.util.concurrent.CountDownLatch(1)
        val detail = openDetail()

        // the current episode (m3u8): a merged .ts task, its record, and the downloads screen
        val opened = detail.download()
        assertEquals(DownloadActivity::class.java.name, opened.component!!.className)
        // Only the m3u8 task exists so far, so single() also checks that no duplicate was made.
        val ts = DbRepository.findDownLoads().single()
        assertEquals(listOf("戊", "1"), listOf(ts.name, ts.partName))
        // linePosition and partIndex are both 0: the first line and the first episode.
        assertEquals(listOf(0, 0), listOf(ts.linePosition, ts.partIndex))
        // jsonStr holds the VideoDetail as Gson JSON.
        assertEquals("戊", Gson().fromJson(ts.jsonStr, VideoDetail::class.java).name)

        // episode 1 of the mp4 line
        (detail.findViewById<LinearLayout>(R.id.ll_lineplay_dynamic).getChildAt(1) as PlayLineLayout).partItemClick(1, 0)
        waitFor("mp4 playing") { detail.playUrl == mp4 }
        detail.download()
        // This is the record that is not the m3u8 one; its linePosition of 1 ties it to the second
        // line.
        val mp4Task = DbRepository.findDownLoads().single { it.id != ts.id }
        assertEquals(1, mp4Task.linePosition)

        // progress reaches the downloading page's row through the listener proxy; pause, then resume at full speed
        val downloads = Robolectric.buildActivity(DownloadActivity::class.java, opened).setup().get()
        val rows = downloads.supportFragmentManager.fragments.filterIsInstance<DownloadingFragment>().single()
            .requireView().findViewById<LinearLayout>(R.id.ll_dynamic)!!
        // Both tasks have rows, so the mp4 row is picked by taskId.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) as DownloadingLayout }.single { it.taskId == mp4Task.taskId }
        // tv_percent reads like 37%; the suffix is stripped and the number must pass 0.
        waitFor("mp4 progress") { row.findViewById<TextView>(R.id.tv_percent)!!.text.removeSuffix("%").toString().toInt() > 0 }
        row.findViewById<View>(R.id.btn_stop)!!.performClick()
        waitFor("stopped") { row.findViewById<TextView>(R.id.tv_state)!!.text == "已停止" }
        // the m3u8 task ends while the stopped mp4 row is still there: only its own row goes
        host.held!!.countDown()
        // Waits both for Aria's complete state and for the row count to drop from 2 to 1, with the
        // stopped mp4 row staying.
        waitFor("m3u8 row removed") { state(ts.taskId!!) == DownloadEntity.STATE_COMPLETE && rows.childCount == 1 }
        // Full speed for the rest of the mp4 after the resume.
        host.slow = false
        row.findViewById<View>(R.id.btn_resume)!!.performClick()
        waitFor("both complete") { listOf(ts.taskId!!, mp4Task.taskId!!).all { state(it) == DownloadEntity.STATE_COMPLETE } }
        waitFor("rows removed") { rows.childCount == 0 }
        // Files are named name_partName, here 戊_1, with .mp4 for the mp4 line and .ts for the
        // merged m3u8.
        assertTrue(File(dir, "戊_1.mp4").readBytes().contentEquals(video))
        assertTrue(File(dir, "戊_1.ts").readBytes().contentEquals(segs[0] + segs[1]))
        // the detail screen's proxy saw the tasks start
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("开始下载了$mp4") })
    }

    @Test
    fun downloadRules() {
        val detail = openDetail()
        detail.download()
        // The ids of the one task the first tap made.
        val taskIds = DbRepository.findDownLoads().map { it.taskId }

        // the same URL again is refused
        detail.findViewById<View>(R.id.cd_download).performClick()
        idle()
        assertEquals("1已下载,请重新选择后下载", latestToast())
        // The refused tap leaves the record list unchanged.
        assertEquals(taskIds, DbRepository.findDownLoads().map { it.taskId })

        // with IDM installed the URL goes to it instead
        val idm = Intent().setClassName("idm.internet.download.manager.plus", "idm.internet.download.manager.Downloader")
        // Registers an installed package with an activity that accepts http video views, so the
        // package manager can resolve IDM's component.
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "idm.internet.download.manager.plus" })
        shadowOf(app.packageManager).addActivityIfNotPresent(idm.component!!)
        shadowOf(app.packageManager).addIntentFilterForActivity(idm.component!!, android.content.IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataType("video/mp4")
        })
        val sent = detail.download()
        assertEquals(idm.component, sent.component)
        assertEquals(m3u8, sent.data.toString())
        // The title extra is name_partName without an extension.
        assertEquals("戊_1", sent.getStringExtra("title"))
        assertEquals(taskIds, DbRepository.findDownLoads().map { it.taskId })
        // The task from the first tap still completes against the media host.
        waitFor("m3u8 complete") { state(taskIds.single()!!) == DownloadEntity.STATE_COMPLETE }
    }

    /** A finished m3u8 task with its record, as downloadPart leaves it. */
    private fun finishedDownload(current: Long): DbDownLoad {
        // Uses the same file path and merge option as a download from the detail screen.
        val taskId = Aria.download(app).load(m3u8).setFilePath("${dir.apply { mkdirs() }}/戊_1.ts")
            .m3u8VodOption(M3U8VodOption().apply { merge(true) }).create()
        // Waits for the complete state before the record is saved and the screen is opened.
        waitFor("m3u8 complete") { state(taskId) == DownloadEntity.STATE_COMPLETE }
        return DbDownLoad().apply {
            this.taskId = taskId; name = "戊"; partName = "1"; this.current = current
            // This VideoDetail is what the float window's full-screen button sends to the detail
            // screen, where its name 戊 is checked.
            jsonStr = Gson().toJson(VideoDetail(id = "9", name = "戊", sourceKey = "s"))
        }.also { DbRepository.putDownLoad(it) }
    }

    @Test
    fun downloadedFilePlaysLocallySavesProgressAndFloats() {
        // 5_000 ms is the saved position the page player must resume from.
        val record = finishedDownload(current = 5_000L)
        val controller = Robolectric.buildActivity(
            VideoDetailLocalActivity::class.java,
            Intent(app, VideoDetailLocalActivity::class.java).putExtra("taskId", record.taskId!!)
        ).setup()
        val activity = controller.get()
        val player = activity.findViewById<MyCustomVideo>(R.id.detail_player)

        // the merged file plays from the saved position
        assertEquals("file://" + File(dir, "戊_1.ts").path, activity.playUrl)
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.currentState)
        assertEquals(5_000L, player.currentPositionWhenPlaying)

        // the float window plays from the same place; its full-screen button saves that player's
        // position and opens the detail screen, its close saves it and closes the window
        player.seekTo(8_000L)
        activity.findViewById<View>(R.id.tv_show_float_video).performClick()
        // EasyFloat holds the window under the tag videoFloat; it is null after close.
        val float = EasyFloat.getFloatView("videoFloat")!!
        // The first child of the float view is its player.
        val small = (float as android.view.ViewGroup).getChildAt(0) as MyCustomVideo
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, small.currentState)
        assertEquals(8_000L, small.currentPositionWhenPlaying)
        small.seekTo(9_000L)
        // Full screen saves 9_000 ms to the record before opening the detail screen.
        small.fullscreenButton.performClick()
        assertEquals(9_000L, DbRepository.findDownLoadByTaskId(record.taskId!!)!!.current)
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(VideoDetailNewActivity::class.java.name, detail.component!!.className)
        assertEquals("戊", detail.getParcelableExtra<VideoDetail>("videoDetail")!!.name)
        small.seekTo(10_000L)
        // Close saves 10_000 ms and removes the float window.
        float.findViewById<View>(R.id.iv_close).performClick()
        assertEquals(10_000L, DbRepository.findDownLoadByTaskId(record.taskId!!)!!.current)
        assertNull(EasyFloat.getFloatView("videoFloat"))

        // leaving saves the page player's position
        player.seekTo(12_000L)
        // Driving pause, stop and destroy runs the lifecycle steps that save 12_000 ms.
        controller.pause().stop().destroy()
        assertEquals(12_000L, DbRepository.findDownLoadByTaskId(record.taskId!!)!!.current)
    }
}
