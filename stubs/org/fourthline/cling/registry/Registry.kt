// Stand-in for Cling 2.1's org.fourthline.cling.registry (not served): the known devices; adding one
// (as discovery would) tells the listeners at once, on the caller's thread.
package org.fourthline.cling.registry

import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.model.meta.RemoteDevice
import java.util.concurrent.CopyOnWriteArrayList

class Registry {
    private val listeners = CopyOnWriteArrayList<RegistryListener>()
    private val remoteDevices = CopyOnWriteArrayList<RemoteDevice>()

    fun addListener(listener: RegistryListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: RegistryListener) {
        listeners.remove(listener)
    }

    fun getDevices(): Collection<Device<*, *, *>> = remoteDevices.toList()

    fun addDevice(device: RemoteDevice) {
        if (remoteDevices.any { it.identity.udn == device.identity.udn }) return
        remoteDevices.add(device)
        // Listeners are called synchronously here, whereas Cling's registry hands each
        // notification to its registry listener executor, so listeners there run on another
        // thread.
        for (listener in listeners) listener.remoteDeviceAdded(this, device)
    }

    fun removeDevice(device: RemoteDevice): Boolean {
        if (!remoteDevices.remove(device)) return false
        for (listener in listeners) listener.remoteDeviceRemoved(this, device)
        return true
    }
}

interface RegistryListener {
    fun remoteDeviceAdded(registry: Registry, device: RemoteDevice)

    fun remoteDeviceRemoved(registry: Registry, device: RemoteDevice)
}

open class DefaultRegistryListener : RegistryListener {
    override fun remoteDeviceAdded(registry: Registry, device: RemoteDevice) = deviceAdded(registry, device)

    override fun remoteDeviceRemoved(registry: Registry, device: RemoteDevice) = deviceRemoved(registry, device)

    open fun deviceAdded(registry: Registry, device: Device<*, *, *>) {}

    open fun deviceRemoved(registry: Registry, device: Device<*, *, *>) {}
}
