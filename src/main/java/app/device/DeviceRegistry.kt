/*
 * Keeps one process-wide list of DeviceItem wrappers and treats two items as duplicates when their
 * wrapped Cling devices compare equal with ==.
 */
package app.device

import cast.AppServices
import org.fourthline.cling.model.meta.Device

object DeviceRegistry {
    private var devices:MutableList<DeviceItem> = ArrayList()

    fun addDevice(device: DeviceItem?) {

        // A null argument is ignored, and an item whose wrapped device is already listed is not
        // added again.
        device?.let {
            if(containsDevice(it.device)) return
            devices.add(it)
        }
    }

    fun reset() {
        devices.clear()
        // The now-empty list is passed to AppServices after clearing.
        AppServices.Companion.instance.updateDevices(devices)
    }

    fun containsDevice(device: Device<*, *, *>): Boolean {
        return findDevice(device) != null
    }

    fun findDevice(device: Device<*, *, *>?): DeviceItem? {
        for (item in devices) {
            if (item.device == device) return item
        }
        return null
    }

    /**
     * Returns the live list itself, so changes made by callers change the registry.
     */
    fun getDevices(): MutableList<DeviceItem> {
        return devices
    }

    fun removeDevice(device: DeviceItem?) {
         devices.remove(device)
    }
}
