// Stand-in for Cling 2.1's org.fourthline.cling.model.types (not served): ServiceType, UDAServiceType,
// DeviceType, UDADeviceType, UDN.
package org.fourthline.cling.model.types

/**
 * No valueOf parser here, unlike Cling's ServiceType, which builds one from a
 * "urn:...:service:..." string.
 */
open class ServiceType(val namespace: String, val type: String, val version: Int = 1) {
    override fun equals(other: Any?) =
        other is ServiceType && other.namespace == namespace && other.type == type && other.version == version

    override fun hashCode() = toString().hashCode()

    override fun toString() = "urn:$namespace:service:$type:$version"
}

class UDAServiceType(type: String, version: Int = 1) : ServiceType("schemas-upnp-org", type, version)

open class DeviceType(val namespace: String, val type: String, val version: Int = 1) {
    override fun equals(other: Any?) =
        other is DeviceType && other.namespace == namespace && other.type == type && other.version == version

    override fun hashCode() = toString().hashCode()

    override fun toString() = "urn:$namespace:device:$type:$version"
}

class UDADeviceType(type: String, version: Int = 1) : DeviceType("schemas-upnp-org", type, version)

data class UDN(val identifierString: String) {
    override fun toString() = "uuid:$identifierString"
}
