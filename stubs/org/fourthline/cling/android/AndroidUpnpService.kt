// Stand-in for Cling 2.1's Android binding (org.fourthline.cling.android, not served): what the bound
// service hands out. No sockets: devices arrive through registry.addDevice, actions go to controlPoint.
package org.fourthline.cling.android

import org.fourthline.cling.UpnpServiceConfiguration
import org.fourthline.cling.controlpoint.ControlPoint
import org.fourthline.cling.registry.Registry

interface AndroidUpnpService {
    val configuration: UpnpServiceConfiguration
    val registry: Registry
    val controlPoint: ControlPoint
}
