// Stand-in for Cling 2.1's org.fourthline.cling.model.action.ActionInvocation (not served): one action
// call on a service, its input and output arguments by name.
package org.fourthline.cling.model.action

import org.fourthline.cling.model.meta.Service

class ActionInvocation(val service: Service<*, *>, val name: String, val input: Map<String, Any?> = emptyMap()) {
    val output: MutableMap<String, Any?> = HashMap()
}
