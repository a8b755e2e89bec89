package com.android.cling.service

import app.AppServices
import device.DeviceIdentity
import headers.RequestHeaders
import network.AddressFactory
import network.InitializationException
import org.fourthline.cling.android.AndroidUpnpServiceImpl
import types.ServiceType
import upnp.UpnpConfiguration
import upnpandroid.AndroidUpnpConfiguration
import upnpandroid.InterfaceAddressFactory
import java.net.NetworkInterface
import java.util.Collections

class ClingUpnpService : AndroidUpnpServiceImpl() {
override fun createConfiguration(): UpnpConfiguration {
return Configuration()
}

class Configuration : AndroidUpnpConfiguration() {
override fun getTransports(): Array<ServiceType> {
val services = AppServices.Companion
return arrayOf(services.firstServiceType(), services.secondServiceType(), services.thirdServiceType(), services.fourthServiceType())
}

override fun createInterfaceCollector(streamListenPort: Int): AddressFactory {
return InterfaceCollector(streamListenPort)
}

class InterfaceCollector(streamListenPort: Int): InterfaceAddressFactory(streamListenPort) {

override fun discoverInterfaces() {
try {
val nis = Collections.list(NetworkInterface.getNetworkInterfaces())
for (networkInterface in nis) {
if (networkInterface.supportsMulticast() && isUsableInterface(networkInterface)) {
synchronized(networkInterfaces) {
networkInterfaces.add(networkInterface)
}
}
}
} catch (ex: Exception) {
try {
throw InitializationException("Could not not analyze local network interfaces: " + ex, ex)
} catch (e: Exception) {
e.printStackTrace()
}
}
}
}

override fun getHeadersFor(identity: DeviceIdentity): RequestHeaders {
val services = AppServices.Companion
return if (services.settings().referer() != null) {
val headers = RequestHeaders()
val url: String? = services.settings().referer()
url?.let { headers.add("Referer", it) }
headers
} else {
super.getHeadersFor(identity)
}
}
}
}
