/*
 * Holds a lazily created singleton with one device list and at most one active controller. After
 * binding, it attaches a registry listener, copies the devices the service already knows into
 * DeviceRegistry, publishes them as LiveData and then starts a search; later add and remove events
 * republish the whole list. connect builds a CastController from the bound control point and the
 * device's AVTransport and RenderingControl services, replacing any previous controller. Both
 * unbindService and release empty DeviceRegistry.
 */
package cast

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.DeviceItem
import app.device.DeviceRegistry
import castcontrol.CastController
import castcontrol.DeviceListener
import com.android.cling.service.ClingUpnpService
import org.fourthline.cling.android.AndroidUpnpService
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.model.types.ServiceType
import org.fourthline.cling.model.types.UDAServiceType
import org.fourthline.cling.registry.DefaultRegistryListener
import org.fourthline.cling.registry.Registry

// The DLNA hub: binds the UPnP service (ClingUpnpService), keeps the live list of the renderers it
// finds and hands out a controller for one of them.
class AppServices private constructor() {
    /**
     * Observers receive a fresh ArrayList each time, so later changes to DeviceRegistry's own list
     * do not alter a value that has already been posted.
     */
    private val deviceData = MutableLiveData<List<DeviceItem>>()
    val devices: LiveData<List<DeviceItem>> get() = deviceData
    private var upnpService: AndroidUpnpService? = null
    private var controller: CastController? = null

    /**
     * Each event updates DeviceRegistry first and then republishes its complete list, so observers
     * get the full list after every addition or removal.
     */
    private val registryListener = object : DefaultRegistryListener() {
        override fun deviceAdded(registry: Registry, device: Device<*, *, *>) {
            DeviceRegistry.addDevice(DeviceItem(device))
            updateDevices(DeviceRegistry.getDevices())
        }

        override fun deviceRemoved(registry: Registry, device: Device<*, *, *>) {
            DeviceRegistry.removeDevice(DeviceRegistry.findDevice(device))
            updateDevices(DeviceRegistry.getDevices())
        }
    }

    fun deviceList(): LiveData<List<DeviceItem>> = devices

    fun updateDevices(list: List<DeviceItem>) {
        // postValue can be called from any thread; if several posts arrive before the main thread
        // runs, only the latest is delivered.
        deviceData.postValue(ArrayList(list))
    }

    // onBound runs once the service is bound; the devices it already knows are listed, then a search starts
    fun bindService(context: Context, onBound: () -> Unit): ServiceConnection {
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                // The binder returned by ClingUpnpService must implement AndroidUpnpService, or
                // this cast throws.
                val service = binder as AndroidUpnpService
                upnpService = service
                // The listener is registered before the known devices are copied, so a device
                // announced after binding is still reported.
                service.registry.addListener(registryListener)
                for (device in service.registry.getDevices()) DeviceRegistry.addDevice(DeviceItem(device))
                updateDevices(DeviceRegistry.getDevices())
                service.controlPoint.search()
                onBound()
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                upnpService = null
            }
        }
        context.bindService(Intent(context, ClingUpnpService::class.java), connection, Context.BIND_AUTO_CREATE)
        return connection
    }

    fun bindUpnpService(context: Context, onBound: () -> Unit) = bindService(context, onBound)

    fun unbindService(context: Context, connection: ServiceConnection?) {
        // A null connection returns at once, leaving the registry and the device list untouched.
        connection ?: return
        // The listener is removed before unbinding, and DeviceRegistry is emptied afterwards.
        upnpService?.registry?.removeListener(registryListener)
        upnpService = null
        context.unbindService(connection)
        DeviceRegistry.reset()
    }

    fun unbindUpnpService(context: Context, connection: ServiceConnection?) = unbindService(context, connection)

    // The controller of this device (a previous one stops polling); the listener hears whether it has AVTransport
    fun connect(item: DeviceItem, listener: DeviceListener): CastController {
        controller?.disconnect()
        val device = item.device
        val transport = device.findService(firstServiceType())
        // With no bound service the control point is null; the controller is still built and
        // returned, but the listener receives onConnectFailed.
        val newController = CastController(upnpService?.controlPoint, transport, device.findService(secondServiceType()))
        controller = newController
        // Example: the service is bound but the device lacks AVTransport, so transport is null and
        // onConnectFailed fires, yet the new controller has already replaced the old one.
        if (upnpService != null && transport != null) listener.onConnected(device) else listener.onConnectFailed(device)
        return newController
    }

    fun release() {
        // Unlike unbindService, this leaves the UPnP service bound and only drops the controller
        // and the registry contents.
        controller?.disconnect()
        controller = null
        DeviceRegistry.reset()
    }

    // Headers sent when reading a renderer's description
    object Settings {
        var referer: String? = null

        fun referer() = referer
    }

    companion object {
        val instance by lazy { AppServices() }

        /**
         * Looked up on the device in connect; if it is missing, the connection is reported as
         * failed.
         */
        fun firstServiceType(): ServiceType = UDAServiceType("AVTransport")

        /**
         * Passed to the controller as found, possibly null; its absence does not make connect
         * fail.
         */
        fun secondServiceType(): ServiceType = UDAServiceType("RenderingControl")

        fun thirdServiceType(): ServiceType = UDAServiceType("ConnectionManager")

        fun fourthServiceType(): ServiceType = UDAServiceType("ContentDirectory")

        fun settings() = Settings
    }
}
