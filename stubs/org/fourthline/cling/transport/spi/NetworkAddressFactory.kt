// Stand-in for Cling 2.1's org.fourthline.cling.transport.spi (not served): NetworkAddressFactory,
// InitializationException.
package org.fourthline.cling.transport.spi

interface NetworkAddressFactory

class InitializationException(message: String, cause: Throwable?) : RuntimeException(message, cause)
