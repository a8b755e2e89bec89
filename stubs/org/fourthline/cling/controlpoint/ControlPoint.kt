// Stand-in for Cling 2.1's org.fourthline.cling.controlpoint (not served): ControlPoint, ActionCallback.
// No network: the target service answers every action at once, on the caller's thread.
package org.fourthline.cling.controlpoint

import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.message.UpnpResponse
import java.util.concurrent.CopyOnWriteArrayList

class ControlPoint {
    // Stand-in only: every action sent, oldest first
    val executed: MutableList<ActionInvocation> = CopyOnWriteArrayList()

    // Devices arrive through Registry.addDevice instead
    fun search() {}

    fun execute(callback: ActionCallback) {
        val invocation = callback.actionInvocation
        executed.add(invocation)
        val state = invocation.service.state
        when (invocation.name) {
            "SetAVTransportURI", "Stop" -> state["CurrentTransportState"] = "STOPPED"
            "Play" -> state["CurrentTransportState"] = "PLAYING"
            "Pause" -> state["CurrentTransportState"] = "PAUSED_PLAYBACK"
            "Seek" -> state["RelTime"] = invocation.input["Target"]
        }
        invocation.output.putAll(state)
        callback.success(invocation)
    }
}

abstract class ActionCallback protected constructor(val actionInvocation: ActionInvocation) {
    abstract fun success(invocation: ActionInvocation)

    abstract fun failure(invocation: ActionInvocation, operation: UpnpResponse?, defaultMsg: String)
}
