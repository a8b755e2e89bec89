/*
 * Runs the casting stack against the app's own ClingUpnpService under Robolectric. The service's
 * binder is registered for bindService, and a fake renderer is added to its registry. The tests
 * then check discovery, connecting, casting and the control actions sent. The main looper is idled
 * after each step because binding, list updates and callbacks are posted to it. Duration, position
 * and progress come from the renderer's state values.
 */
package cast

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.device.DeviceItem
import app.device.MediaType
import castcontrol.DeviceListener
import castcontrol.PlayState
import castcontrol.ResultCallback
import com.android.cling.service.ClingUpnpService
import org.fourthline.cling.android.AndroidUpnpService
import org.fourthline.cling.model.meta.Device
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
import org.robolectric.Shadows.shadowOf
import testutil.AppTestRunner
import java.time.Duration

@RunWith(AppTestRunner::class)
class AppServicesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs every task posted to the main looper, so posted callbacks and list updates land before
     * the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The app's ClingUpnpService, handed to bindService as Android would
    private fun upnpService(): AndroidUpnpService {
        val intent = Intent(app, ClingUpnpService::class.java)
        // The service is created and its binder taken from onBind, then registered so that a later
        // bindService for this intent connects to it.
        val binder = Robolectric.buildService(ClingUpnpService::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, ClingUpnpService::class.java), binder)
        return binder as AndroidUpnpService
    }

    /**
     * A MediaRenderer whose UDN and friendly name are both the given name and which offers only
     * the given services.
     */
    private fun renderer(name: String, vararg services: RemoteService) =
        RemoteDevice(RemoteDeviceIdentity(UDN(name)), UDADeviceType("MediaRenderer"), DeviceDetails(name), *services)

    @Test
    fun foundRendererIsListedAndControlled() {
        val upnp = upnpService()
        var bound = false
        val connection = AppServices.instance.bindService(app) { bound = true }
        idle()
        assertTrue(bound)
        // No renderer has been found yet, so the list starts empty.
        assertEquals(emptyList<DeviceItem>(), AppServices.instance.deviceList().value)

        val transport = RemoteService(UDAServiceType("AVTransport"))
        // A track length of ten minutes, which positionInfo later reports as 600 seconds.
        transport.state["TrackDuration"] = "00:10:00"
        val volume = RemoteService(UDAServiceType("RenderingControl"))
        volume.state["CurrentVolume"] = 30
        // discovery hands a renderer to the registry
        upnp.registry.addDevice(renderer("客厅电视", transport, volume))
        idle()
        val devices = AppServices.instance.deviceList().value!!
        assertEquals(listOf("客厅电视"), devices.map { it.friendlyName })

        var connected = false
        val controller = AppServices.instance.connect(devices[0], object : DeviceListener {
            override fun onConnected(device: Device<*, *, *>) {
                connected = true
            }
        })
        // connect reports success before it returns, so no idle is needed first.
        assertTrue(connected)
        var cast = false
        controller.cast("http://192.168.1.5/v.mp4?a=1&b=2", "第1集", MediaType.TYPE_VIDEO, object : ResultCallback<Unit> {
            override fun onSuccess(result: Unit) {
                cast = true
                // Play is sent from the success callback, which is why it follows
                // SetAVTransportURI in the sent actions.
                controller.play()
            }

            override fun onFailure(msg: String) {}
        })
        idle()
        assertTrue(cast)
        assertEquals(PlayState.PLAYING, controller.playState().value)

        // 150000 ms is 150 seconds, sent as the target 00:02:30.
        controller.seek(150_000)
        controller.pause()
        // Advancing the looper one second lets the queued actions run; any Get queries among the
        // sent actions are filtered out below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val sent = upnp.controlPoint.executed
        assertEquals(listOf("SetAVTransportURI", "Play", "Seek", "Pause"), sent.map { it.name }.filter { !it.startsWith("Get") })
        assertEquals("http://192.168.1.5/v.mp4?a=1&b=2", sent.first { it.name == "SetAVTransportURI" }.input["CurrentURI"])
        assertEquals("00:02:30", sent.first { it.name == "Seek" }.input["Target"])
        assertEquals(PlayState.PAUSED_PLAYBACK, controller.playState().value)
        val position = controller.positionInfo().value!!
        assertEquals(600L, position.duration())
        assertEquals(150L, position.position())
        // Progress is position over duration in percent: 150 of 600 seconds gives 25.
        assertEquals(25, position.progress())
        // The volume comes from the CurrentVolume value set on the RenderingControl service.
        assertEquals(30, controller.volume.value)

        AppServices.instance.unbindService(app, connection)
        idle()
    }

    @Test
    fun rendererWithoutTransportFailsToConnect() {
        upnpService()
        val connection = AppServices.instance.bindService(app) {}
        idle()
        var failed = false
        // This renderer offers no services, so there is no AVTransport and connect reports a
        // failure.
        AppServices.instance.connect(DeviceItem(renderer("音箱")), object : DeviceListener {
            override fun onConnectFailed(device: Device<*, *, *>) {
                failed = true
            }
        })
        assertTrue(failed)
        AppServices.instance.unbindService(app, connection)
        idle()
    }
}
