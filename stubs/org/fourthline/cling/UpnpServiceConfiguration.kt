// Stand-in for Cling 2.1 (org.fourthline.cling:cling-core, not served): the service configuration.
package org.fourthline.cling

import org.fourthline.cling.model.message.UpnpHeaders
import org.fourthline.cling.model.meta.RemoteDeviceIdentity
import org.fourthline.cling.model.types.ServiceType
import org.fourthline.cling.transport.spi.NetworkAddressFactory

interface UpnpServiceConfiguration {
    fun getExclusiveServiceTypes(): Array<ServiceType>

    fun createNetworkAddressFactory(): NetworkAddressFactory

    // Cling's answers null for "no extra headers"; here an empty set, so overrides may return super's
    fun getDescriptorRetrievalHeaders(identity: RemoteDeviceIdentity): UpnpHeaders
}
