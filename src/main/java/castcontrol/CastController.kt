/*
 * Drives a UPnP media renderer through a Cling control point. Commands (set URI, play, pause,
 * seek, stop) go to the transport service, and a main-thread poll reads transport state, position,
 * volume and mute into LiveData. When the control point or the transport service is null, commands
 * send nothing and their callbacks are never called. After a successful play, pause or seek,
 * done() refreshes the state at once instead of waiting for the next poll tick.
 */
package castcontrol

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.MediaType
import org.fourthline.cling.controlpoint.ControlPoint
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.message.UpnpResponse
import org.fourthline.cling.model.meta.Service
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo
import org.fourthline.cling.support.avtransport.callback.Pause
import org.fourthline.cling.support.avtransport.callback.Play
import org.fourthline.cling.support.avtransport.callback.Seek
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI
import org.fourthline.cling.support.avtransport.callback.Stop
import org.fourthline.cling.support.model.TransportInfo
import org.fourthline.cling.support.renderingcontrol.callback.GetMute
import org.fourthline.cling.support.renderingcontrol.callback.GetVolume
import java.util.Locale

// Controls one renderer through its AVTransport and RenderingControl services; its state, position,
// volume and mute are asked for once a second until stop() or disconnect().
class CastController(
    private val controlPoint: ControlPoint?,
    private val transport: Service<*, *>?,
    private val rendering: Service<*, *>?,
) {
    /**
     * These are written with postValue, which is valid from any thread. If several values land
     * before the main thread runs, observers see only the latest one.
     */
    val state = MutableLiveData<PlayState>()
    val progress = MutableLiveData<PositionInfo>()
    val volume = MutableLiveData<Int>()
    val mute = MutableLiveData<Boolean>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Re-posts itself 1000 ms after each run, so polling goes on until disconnect() removes it
     * from the handler queue.
     */
    private val poll = object : Runnable {
        override fun run() {
            refresh()
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Polling starts at construction with no call needed from the owner; the first refresh runs on
     * the next pass of the main loop.
     */
    init {
        handler.post(poll)
    }

    fun playState(): LiveData<PlayState> = state

    fun positionInfo(): LiveData<PositionInfo> = progress

    /**
     * Sends SetAVTransportURI with the URL and its DIDL-Lite metadata. On failure the callback
     * receives Cling's default message.
     */
    fun cast(url: String, title: String, type: MediaType, callback: ResultCallback<Unit>) {
        val service = transport ?: return
        controlPoint?.execute(object : SetAVTransportURI(service, url, metadata(url, title, type)) {
            override fun success(invocation: ActionInvocation) = callback.onSuccess(Unit)

            override fun failure(invocation: ActionInvocation, operation: UpnpResponse?, defaultMsg: String) = callback.onFailure(defaultMsg)
        })
    }

    // Sets the media, then plays it
    fun play(title: String, url: String, type: MediaType, callback: ResultCallback<Unit>) {
        // Play is sent only after the URI is set, because the inner onSuccess calls the
        // one-argument play(callback). A failure in either step reaches the caller's onFailure,
        // and if setting the URI fails, no Play is sent.
        cast(url, title, type, object : ResultCallback<Unit> {
            override fun onSuccess(result: Unit) = play(callback)

            override fun onFailure(msg: String) = callback.onFailure(msg)
        })
    }

    /**
     * callback defaults to null for fire-and-forget use; on success done() reports first and then
     * refreshes.
     */
    fun play(callback: ResultCallback<Unit>? = null) {
        val service = transport ?: return
        controlPoint?.execute(object : Play(service) {
            override fun success(invocation: ActionInvocation) = done(callback)

            override fun failure(invocation: ActionInvocation, operation: UpnpResponse?, defaultMsg: String) { callback?.onFailure(defaultMsg) }
        })
    }

    fun pause() {
        val service = transport ?: return
        controlPoint?.execute(object : Pause(service) {
            override fun success(invocation: ActionInvocation) = done(null)

            // Failures are ignored here; the next poll still reports the renderer's actual state.
            override fun failure(invocation: ActionInvocation, operation: UpnpResponse?, defaultMsg: String) {}
        })
    }

    fun seek(positionMs: Long) {
        val service = transport ?: return
        // Integer division drops the milliseconds. For example, 3,725,999 ms gives s = 3725, which
        // formats as 01:02:05 (3725/3600 = 1, 3725/60 % 60 = 2, 3725 % 60 = 5). Hours are not
        // capped: %02d is a minimum width, so 360,000 s gives 100:00:00.
        val s = positionMs / 1000
        // Locale.US keeps the digits ASCII whatever the device locale is.
        val target = String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        controlPoint?.execute(object : Seek(service, target) {
            override fun success(invocation: ActionInvocation) = done(null)

            override fun failure(invocation: ActionInvocation, operation: UpnpResponse?, defaultMsg: String) {}
        })
    }

    fun stop(callback: ResultCallback<Unit>) {
        // Polling stops first, even when transport is null and nothing is sent; in that case the
        // callback is never called.
        disconnect()
        val service = transport ?: return
        controlPoint?.execute(object : Stop(service) {
            override fun success(invocation: ActionInvocation) = callback.onSuccess(Unit)

            override fun failure(invocation: ActionInvocation, operation: UpnpResponse?, defaultMsg: String) = callback.onFailure(defaultMsg)
        })
    }

    // Stops asking the renderer for its state; the media goes on playing there
    fun disconnect() {
        // Removes only queued runs of poll; a query already sent can still post a value
        // afterwards.
        handler.removeCallbacks(poll)
    }

    /**
     * Reports success, then asks for fresh values at once instead of waiting up to a second for
     * the poll.
     */
    private fun done(callback: ResultCallback<Unit>?) {
        callback?.onSuccess(Unit)
        refresh()
    }

    private fun refresh() {
        // Each of the four queries is a separate action. A failing query leaves its LiveData at
        // the last value and does not affect the others.
        val cp = controlPoint ?: return
        transport?.let {
            cp.execute(object : GetTransportInfo(it) {
                override fun received(invocation: ActionInvocation, transportInfo: TransportInfo) =
                    state.postValue(transportInfo.currentTransportState)

                override fun failure(invocation: ActionInvocation, operation: UpnpResponse?, defaultMsg: String) {}
            })
            cp.execute(object : GetPositionInfo(it) {
                override fun received(invocation: ActionInvocation, positionInfo: org.fourthline.cling.support.model.PositionInfo) =
                    progress.postValue(PositionInfo(positionInfo))

                override fun failure(invocation: ActionInvocation, operation: UpnpResponse?, defaultMsg: String) {}
            })
        }
        rendering?.let {
            cp.execute(object : GetVolume(it) {
                override fun received(invocation: ActionInvocation, currentVolume: Int) = volume.postValue(currentVolume)

                override fun failure(invocation: ActionInvocation, operation: UpnpResponse?, defaultMsg: String) {}
            })
            cp.execute(object : GetMute(it) {
                override fun received(invocation: ActionInvocation, currentMute: Boolean) = mute.postValue(currentMute)

                override fun failure(invocation: ActionInvocation, operation: UpnpResponse?, defaultMsg: String) {}
            })
        }
    }

    // DIDL-Lite description of the media, as renderers expect with the URI
    private fun metadata(url: String, title: String, type: MediaType): String {
        // Because it is used as an expression, this when must cover every MediaType, so a new
        // constant needs a branch here before the code compiles.
        val upnpClass = when (type) {
            MediaType.TYPE_IMAGE -> "object.item.imageItem"
            MediaType.TYPE_VIDEO -> "object.item.videoItem"
            MediaType.TYPE_AUDIO -> "object.item.audioItem"
        }
        // Title and URL are HTML-escaped so that characters such as & or < do not break the XML;
        // for example, a&b becomes a&amp;b. The protocolInfo http-get:*:*:* names no MIME type.
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" " +
            "xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"><item id=\"0\" parentID=\"-1\" restricted=\"1\">" +
            "<dc:title>${TextUtils.htmlEncode(title)}</dc:title><upnp:class>$upnpClass</upnp:class>" +
            "<res protocolInfo=\"http-get:*:*:*\">${TextUtils.htmlEncode(url)}</res></item></DIDL-Lite>"
    }
}
