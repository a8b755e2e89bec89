/*
 * Wraps a Cling UPnP device and exposes the friendly name from its device details.
 */
package app.device

import org.fourthline.cling.model.meta.Device

class DeviceItem(private val mDevice: Device<*, *, *>) {
    val device: Device<*, *, *>
        get() = mDevice

    val friendlyName: String
        get() = device.details.friendlyName
}
