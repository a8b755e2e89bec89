// Stand-in for Cling 2.1's org.fourthline.cling.support.renderingcontrol.callback (cling-support, not
// served): the volume and mute queries a DLNA controller sends to a renderer.
package org.fourthline.cling.support.renderingcontrol.callback

import org.fourthline.cling.controlpoint.ActionCallback
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.meta.Service

abstract class GetVolume(service: Service<*, *>) : ActionCallback(ActionInvocation(service, "GetVolume")) {
    override fun success(invocation: ActionInvocation) {
        received(invocation, invocation.output["CurrentVolume"]?.toString()?.toInt() ?: 0)
    }

    abstract fun received(invocation: ActionInvocation, currentVolume: Int)
}

abstract class GetMute(service: Service<*, *>) : ActionCallback(ActionInvocation(service, "GetMute")) {
    override fun success(invocation: ActionInvocation) {
        received(invocation, invocation.output["CurrentMute"]?.toString()?.toBoolean() ?: false)
    }

    abstract fun received(invocation: ActionInvocation, currentMute: Boolean)
}
