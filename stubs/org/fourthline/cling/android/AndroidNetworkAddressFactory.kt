// Stand-in for Cling 2.1's org.fourthline.cling.android.AndroidNetworkAddressFactory (not served):
// lists the usable network interfaces at construction; binds nothing.
package org.fourthline.cling.android

import org.fourthline.cling.transport.spi.NetworkAddressFactory
import java.net.NetworkInterface
import java.util.Collections

/**
 * streamListenPort is only stored in this stub; nothing is bound or listens on it.
 */
open class AndroidNetworkAddressFactory(val streamListenPort: Int) : NetworkAddressFactory {
    protected val networkInterfaces: MutableList<NetworkInterface> = ArrayList()

    init {
        discoverNetworkInterfaces()
    }

    protected open fun discoverNetworkInterfaces() {
        for (ni in Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (isUsableNetworkInterface(ni)) networkInterfaces.add(ni)
        }
    }

    protected open fun isUsableNetworkInterface(iface: NetworkInterface): Boolean = iface.isUp && !iface.isLoopback
}
