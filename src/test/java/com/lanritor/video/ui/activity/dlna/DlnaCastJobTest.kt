package com.lanritor.video.ui.activity.dlna

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.cling.service.ClingUpnpService
import com.lanritor.video.R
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.AppTestRunner
import java.time.Duration

@RunWith(AppTestRunner::class)
class DlnaCastJobTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun toastText() =
        ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()

    // the app's ClingUpnpService, handed to bindService as Android would
    private fun upnpService(): AndroidUpnpService {
        val intent = Intent(app, ClingUpnpService::class.java)
        val binder = Robolectric.buildService(ClingUpnpService::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, ClingUpnpService::class.java), binder)
        return binder as AndroidUpnpService
    }

    @Test
    fun foundRendererIsListedAndTapCastsPlaysPausesSeeks() {
        val upnp = upnpService()
        // the detail screen's cast button sends the play URL and title
        val search = Robolectric.buildActivity(
            DlnaSearchActivity::class.java,
            Intent(app, DlnaSearchActivity::class.java).putExtra("playUrl", "http://192.168.1.5/ep1.m3u8").putExtra("playName", "第1集")
        ).setup().get()
        idle()
        val list = search.findViewById<RecyclerView>(R.id.rv_device)
        // no renderer yet: the empty state
        assertEquals("暂无可投屏设备", toastText())
        assertEquals(0, (list.adapter as SearchCastScreenListAdapter).data.size)

        // discovery hands a renderer to the registry
        val transport = RemoteService(UDAServiceType("AVTransport"))
        transport.state["TrackDuration"] = "00:10:00"
        upnp.registry.addDevice(
            RemoteDevice(RemoteDeviceIdentity(UDN("tv-1")), UDADeviceType("MediaRenderer"), DeviceDetails("客厅电视"), transport)
        )
        idle()
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("客厅电视", row.text.toString())

        row.performClick()
        val open = shadowOf(search).nextStartedActivity
        assertEquals(DlnaControlActivity::class.java.name, open.component!!.className)
        val control = Robolectric.buildActivity(DlnaControlActivity::class.java, open).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("投放成功", toastText())
        val sent = upnp.controlPoint.executed
        val cast = sent.first { it.name == "SetAVTransportURI" }
        assertEquals("http://192.168.1.5/ep1.m3u8", cast.input["CurrentURI"])
        assertEquals("00:00/10:00", control.findViewById<TextView>(R.id.tv_cast_position).text.toString())

        // pause by the button, then seek to the middle by the bar
        control.findViewById<android.view.View>(R.id.iv_cast_pause).performClick()
        val bar = control.findViewById<SeekBar>(R.id.sb_cast_seekbar)
        bar.progress = 50
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("SetAVTransportURI", "Play", "Pause", "Seek"), sent.map { it.name }.filter { !it.startsWith("Get") })
        assertEquals("00:05:00", sent.first { it.name == "Seek" }.input["Target"])
        assertEquals("05:00/10:00", control.findViewById<TextView>(R.id.tv_cast_position).text.toString())
        assertEquals(50, bar.progress)
    }
}
