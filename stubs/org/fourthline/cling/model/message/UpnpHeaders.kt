// Stand-in for Cling 2.1's org.fourthline.cling.model.message (not served): UpnpHeaders, UpnpResponse.
package org.fourthline.cling.model.message

class UpnpHeaders : LinkedHashMap<String, MutableList<String>>() {
    fun add(key: String, value: String) {
        getOrPut(key) { ArrayList() }.add(value)
    }
}

class UpnpResponse
