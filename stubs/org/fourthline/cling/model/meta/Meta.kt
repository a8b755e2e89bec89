// Stand-in for Cling 2.1's org.fourthline.cling.model.meta (not served): a device (e.g. a DLNA
// renderer) is plain data built by the caller or a test; nothing is read from the network.
package org.fourthline.cling.model.meta

import org.fourthline.cling.model.types.DeviceType
import org.fourthline.cling.model.types.ServiceType
import org.fourthline.cling.model.types.UDN

open class DeviceIdentity(val udn: UDN)

class RemoteDeviceIdentity(udn: UDN) : DeviceIdentity(udn)

class DeviceDetails(val friendlyName: String)

abstract class Device<DI : DeviceIdentity, D : Device<DI, D, S>, S : Service<D, S>>(
    val identity: DI,
    val type: DeviceType,
    val details: DeviceDetails,
    val services: Array<out S>,
) {
    fun findService(serviceType: ServiceType): S? = services.firstOrNull { it.serviceType == serviceType }
}

class RemoteDevice(identity: RemoteDeviceIdentity, type: DeviceType, details: DeviceDetails, vararg services: RemoteService) :
    Device<RemoteDeviceIdentity, RemoteDevice, RemoteService>(identity, type, details, services)

abstract class Service<D : Device<*, *, *>, S : Service<D, S>>(val serviceType: ServiceType) {
    // Stand-in only: the renderer's current output values (e.g. "TrackDuration" to "00:10:00"),
    // answered to query actions; ControlPoint keeps "CurrentTransportState" and "RelTime" up to date.
    val state: MutableMap<String, Any?> = HashMap()
}

class RemoteService(serviceType: ServiceType) : Service<RemoteDevice, RemoteService>(serviceType)
