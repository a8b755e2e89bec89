// Stand-in for Cling 2.1's org.fourthline.cling.android.AndroidUpnpServiceConfiguration (not served).
package org.fourthline.cling.android

import org.fourthline.cling.UpnpServiceConfiguration
import org.fourthline.cling.model.message.UpnpHeaders
import org.fourthline.cling.model.meta.RemoteDeviceIdentity
import org.fourthline.cling.model.types.ServiceType
import org.fourthline.cling.transport.spi.NetworkAddressFactory

/**
 * Only the interface's three members exist here, with none of Cling's transport, executor or
 * registry-maintenance settings.
 */
open class AndroidUpnpServiceConfiguration : UpnpServiceConfiguration {
    override fun getExclusiveServiceTypes(): Array<ServiceType> = emptyArray()

    override fun createNetworkAddressFactory(): NetworkAddressFactory = createNetworkAddressFactory(0)

    protected open fun createNetworkAddressFactory(streamListenPort: Int): NetworkAddressFactory =
        AndroidNetworkAddressFactory(streamListenPort)

    override fun getDescriptorRetrievalHeaders(identity: RemoteDeviceIdentity): UpnpHeaders = UpnpHeaders()
}
