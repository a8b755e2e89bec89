package app.device

import upnp.Device

class DeviceItem(private val mDevice: Device<*, *, *>) {
    val device: Device<*, *, *>
        get() = mDevice

    val friendlyName: String
        get() = device.details.friendlyName
}
