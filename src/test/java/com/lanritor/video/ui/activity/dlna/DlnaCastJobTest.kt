/*
 * Follows a cast from the detail screen through device search to the control screen. The app's own
 * UPnP service is bound in process, and a renderer is added to its registry directly. The detail
 * screen's cast button passes playUrl and playName to DlnaSearchActivity. Picking a device row
 * opens DlnaControlActivity, which sends the transport actions that the control point records.
 * Main-looper idling after each step lets posted and delayed work run before the views and the
 * recorded actions are checked.
 */
package com.lanritor.video.ui.activity.dlna

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.DbRepository
import com.android.cling.service.ClingUpnpService
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.okhttp.NetTestServer
import com.lanritor.video.ui.activity.setting.idleUntil
import com.lanritor.video.ui.activity.video.VideoDetailNewActivity
import com.lanritor.video.ui.adapter.SearchCastScreenListAdapter
import org.fourthline.cling.android.AndroidUpnpService
import org.fourthline.cling.model.meta.DeviceDetails
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.model.meta.RemoteDeviceIdentity
import org.fourthline.cling.model.meta.RemoteService
import org.fourthline.cling.model.types.UDADeviceType
import org.fourthline.cling.model.types.UDAServiceType
import org.fourthline.cling.model.types.UDN
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.AppTestRunner
import java.time.Duration

@RunWith(AppTestRunner::class)
class DlnaCastJobTest : NetTestServer() {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs the tasks queued on the main looper that are due now, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the latest toast through its message view, so it fails if no toast was shown.
     */
    private fun toastText() =
        ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()

    // the app's ClingUpnpService, handed to bindService as Android would
    private fun upnpService(): AndroidUpnpService {
        val intent = Intent(app, ClingUpnpService::class.java)
        // The binder comes from the service's own onBind, so the test and the screens work with
        // the same registry and control point.
        val binder = Robolectric.buildService(ClingUpnpService::class.java, intent).create().get().onBind(intent)
        // Registers that binder for this intent, so the screens' bindService calls for it receive
        // this binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, ClingUpnpService::class.java), binder)
        return binder as AndroidUpnpService
    }

    // the detail screen as a search result opens it, its source's detail on the local server
    private fun playingDetail(): VideoDetailNewActivity {
        DbRepository.saveVideoSource(DbVideoSource().apply {
            key = "s"; name = "源"; api = "$base/api.php"; apiDetail = "$base/api.php?ac=detail&ids="; apiDetailParseType = 1
        })
        // ${'$'} puts a literal dollar into the raw string: the episode name 1 and its URL are
        // split by that dollar.
        local("/api.php?ac=detail&ids=9", json("""{"list":[{"vod_id":"9","vod_name":"戊","vod_play_from":"线一","vod_play_url":"1${'$'}http://v/9-1.m3u8"}]}"""))
        val intent = Intent(app, VideoDetailNewActivity::class.java).putExtra("searchResultFlag", true)
            .putExtra("videoDetail", VideoDetail(id = "9", name = "戊", sourceKey = "s", sourceName = "源"))
        val detail = Robolectric.buildActivity(VideoDetailNewActivity::class.java, intent).setup().get()
        // Waits until the detail request has reached the local server and a play URL has been set.
        idleUntil { detail.playUrl.isNotEmpty() }
        return detail
    }

    @Test
    fun castButtonListsFoundRenderersAndTapCastsPlaysPausesSeeks() {
        val upnp = upnpService()
        // the detail screen's cast button sends the play URL and title
        val detail = playingDetail()
        detail.findViewById<View>(R.id.cd_cast_screen).performClick()
        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(DlnaSearchActivity::class.java.name, opened.component!!.className)
        assertEquals("http://v/9-1.m3u8", opened.getStringExtra("playUrl"))
        assertEquals("戊", opened.getStringExtra("playName"))
        val search = Robolectric.buildActivity(DlnaSearchActivity::class.java, opened).setup().get()
        idle()
        val list = search.findViewById<RecyclerView>(R.id.rv_device)
        // no renderer yet: the empty state
        assertEquals("暂无可投屏设备", toastText())
        assertEquals(0, (list.adapter as SearchCastScreenListAdapter).data.size)
        assertTrue((list.adapter as SearchCastScreenListAdapter).hasEmptyView())

        // discovery hands a renderer to the registry
        val transport = RemoteService(UDAServiceType("AVTransport"))
        // A track length of 00:10:00, which is 600 s. The position text and the seek target below
        // are derived from it.
        transport.state["TrackDuration"] = "00:10:00"
        upnp.registry.addDevice(
            RemoteDevice(RemoteDeviceIdentity(UDN("tv-1")), UDADeviceType("MediaRenderer"), DeviceDetails("客厅电视"), transport)
        )
        idle()
        // Measuring and laying out makes the RecyclerView bind its first row, so the holder can be
        // found.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("客厅电视", row.text.toString())

        row.performClick()
        val open = shadowOf(search).nextStartedActivity
        assertEquals(DlnaControlActivity::class.java.name, open.component!!.className)
        val control = Robolectric.buildActivity(DlnaControlActivity::class.java, open).setup().get()
        // One second of looper time lets the delayed cast and position steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("投放成功", toastText())
        // Holds the actions the control point ran, in order. Get queries are among them, hence the
        // filter below.
        val sent = upnp.controlPoint.executed
        val cast = sent.first { it.name == "SetAVTransportURI" }
        assertEquals("http://v/9-1.m3u8", cast.input["CurrentURI"])
        // The title travels inside CurrentURIMetaData as a dc:title element.
        assertTrue(cast.input["CurrentURIMetaData"].toString().contains("<dc:title>戊</dc:title>"))
        assertEquals("00:00/10:00", control.findViewById<TextView>(R.id.tv_cast_position).text.toString())

        // pause by the button, then seek to the middle by the bar
        control.findViewById<android.view.View>(R.id.iv_cast_pause).performClick()
        val bar = control.findViewById<SeekBar>(R.id.sb_cast_seekbar)
        bar.progress = 50
        // Robolectric has no drag, so the listener's stop-tracking callback is called directly, as
        // when a finger lifts.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Play follows the cast without a tap. Get queries are filtered out, so the order check
        // sees only commands.
        assertEquals(listOf("SetAVTransportURI", "Play", "Pause", "Seek"), sent.map { it.name }.filter { !it.startsWith("Get") })
        // Progress 50 on the 10:00 track gives 00:05:00, the middle.
        assertEquals("00:05:00", sent.first { it.name == "Seek" }.input["Target"])
        assertEquals("05:00/10:00", control.findViewById<TextView>(R.id.tv_cast_position).text.toString())
        assertEquals(50, bar.progress)
    }
}
