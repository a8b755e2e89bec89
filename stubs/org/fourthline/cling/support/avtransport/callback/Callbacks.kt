// Stand-in for Cling 2.1's org.fourthline.cling.support.avtransport.callback (cling-support, not served):
// the AVTransport actions a DLNA controller sends to a renderer.
package org.fourthline.cling.support.avtransport.callback

import org.fourthline.cling.controlpoint.ActionCallback
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.meta.Service
import org.fourthline.cling.support.model.PositionInfo
import org.fourthline.cling.support.model.TransportInfo
import org.fourthline.cling.support.model.TransportState

/**
 * These stub actions send no InstanceID argument, whereas Cling's AVTransport callbacks always set
 * InstanceID, which is 0 by default.
 */
abstract class SetAVTransportURI(service: Service<*, *>, uri: String, metadata: String? = null) :
    ActionCallback(ActionInvocation(service, "SetAVTransportURI", mapOf("CurrentURI" to uri, "CurrentURIMetaData" to metadata))) {
    override fun success(invocation: ActionInvocation) {}
}

abstract class Play(service: Service<*, *>) : ActionCallback(ActionInvocation(service, "Play")) {
    override fun success(invocation: ActionInvocation) {}
}

abstract class Pause(service: Service<*, *>) : ActionCallback(ActionInvocation(service, "Pause")) {
    override fun success(invocation: ActionInvocation) {}
}

abstract class Stop(service: Service<*, *>) : ActionCallback(ActionInvocation(service, "Stop")) {
    override fun success(invocation: ActionInvocation) {}
}

// relativeTimeTarget: "HH:MM:SS"
abstract class Seek(service: Service<*, *>, relativeTimeTarget: String) :
    ActionCallback(ActionInvocation(service, "Seek", mapOf("Unit" to "REL_TIME", "Target" to relativeTimeTarget))) {
    override fun success(invocation: ActionInvocation) {}
}

abstract class GetPositionInfo(service: Service<*, *>) : ActionCallback(ActionInvocation(service, "GetPositionInfo")) {
    override fun success(invocation: ActionInvocation) {
        val out = invocation.output
        received(invocation, PositionInfo(out["TrackDuration"]?.toString() ?: "00:00:00", out["RelTime"]?.toString() ?: "00:00:00"))
    }

    abstract fun received(invocation: ActionInvocation, positionInfo: PositionInfo)
}

abstract class GetTransportInfo(service: Service<*, *>) : ActionCallback(ActionInvocation(service, "GetTransportInfo")) {
    override fun success(invocation: ActionInvocation) {
        val state = invocation.output["CurrentTransportState"]?.toString() ?: "NO_MEDIA_PRESENT"
        // An unknown state name makes valueOf throw IllegalArgumentException here, whereas Cling
        // maps such a value to TransportState.CUSTOM.
        received(invocation, TransportInfo(TransportState.valueOf(state)))
    }

    abstract fun received(invocation: ActionInvocation, transportInfo: TransportInfo)
}
