package castcontrol

import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.support.model.TransportState

// A renderer's transport state as it reports it (NO_MEDIA_PRESENT, PLAYING, PAUSED_PLAYBACK, STOPPED, ...)
typealias PlayState = TransportState

// Where the renderer is in the current media, in seconds; progress() in percent
class PositionInfo(private val info: org.fourthline.cling.support.model.PositionInfo) {
    fun duration(): Long = info.trackDurationSeconds

    fun position(): Long = info.trackElapsedSeconds

    fun progress(): Int = info.elapsedPercent
}

interface DeviceListener {
    fun onConnected(device: Device<*, *, *>) {}

    fun onConnectFailed(device: Device<*, *, *>) {}
}

interface ResultCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(msg: String)
}
