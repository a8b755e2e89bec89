/*
 * Extends the Cling Android UPnP service so that it builds its own configuration instead of the
 * default one. That configuration limits the handled service types to four supplied by
 * AppServices. It swaps in a network address factory that keeps only multicast-capable, usable
 * interfaces. When the settings provide a referer, it attaches a Referer header to device
 * descriptor requests.
 */
package com.android.cling.service

import cast.AppServices
import org.fourthline.cling.model.meta.RemoteDeviceIdentity as DeviceIdentity
import org.fourthline.cling.model.message.UpnpHeaders as RequestHeaders
import org.fourthline.cling.transport.spi.NetworkAddressFactory as AddressFactory
import org.fourthline.cling.transport.spi.InitializationException
import org.fourthline.cling.android.AndroidUpnpServiceImpl
import org.fourthline.cling.model.types.ServiceType
import org.fourthline.cling.UpnpServiceConfiguration as UpnpConfiguration
import org.fourthline.cling.android.AndroidUpnpServiceConfiguration as AndroidUpnpConfiguration
import org.fourthline.cling.android.AndroidNetworkAddressFactory as InterfaceAddressFactory
import java.net.NetworkInterface
import java.util.Collections

class ClingUpnpService : AndroidUpnpServiceImpl() {
override fun createConfiguration(): UpnpConfiguration {
return Configuration()
}

class Configuration : AndroidUpnpConfiguration() {
override fun getExclusiveServiceTypes(): Array<ServiceType> {
val services = AppServices.Companion
// The returned array is the whole set of service types Cling handles exclusively, so a device
// service of any other type is not retrieved.
return arrayOf(services.firstServiceType(), services.secondServiceType(), services.thirdServiceType(), services.fourthServiceType())
}

override fun createNetworkAddressFactory(streamListenPort: Int): AddressFactory {
return InterfaceCollector(streamListenPort)
}

class InterfaceCollector(streamListenPort: Int): InterfaceAddressFactory(streamListenPort) {

override fun discoverNetworkInterfaces() {
try {
val nis = Collections.list(NetworkInterface.getNetworkInterfaces())
for (networkInterface in nis) {
// SSDP discovery relies on multicast, so interfaces without it are dropped before the inherited
// usability filter.
if (networkInterface.supportsMulticast() && isUsableNetworkInterface(networkInterface)) {
// networkInterfaces is the list inherited from the parent factory, and it is locked while being
// appended to.
synchronized(networkInterfaces) {
networkInterfaces.add(networkInterface)
}
}
}
} catch (ex: Exception) {
try {
// Any failure while listing interfaces is wrapped, printed and rethrown, so service configuration
// fails rather than continuing with no interfaces.
throw InitializationException("Could not not analyze local network interfaces: " + ex, ex)
} catch (e: Exception) {
e.printStackTrace()
throw e
}
}
}
}

override fun getDescriptorRetrievalHeaders(identity: DeviceIdentity): RequestHeaders {
val services = AppServices.Companion
// Only a non-null referer replaces the default headers, and the replacement holds just that one
// header.
return if (services.settings().referer() != null) {
val headers = RequestHeaders()
val url: String? = services.settings().referer()
url?.let { headers.add("Referer", it) }
headers
} else {
super.getDescriptorRetrievalHeaders(identity)
}
}
}
}
