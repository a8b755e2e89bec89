/*
 * Runnable that delivers one received text message to the callback registered for its namespace on
 * the owning connection, or logs and discards it when none is registered.
 */
package cast;

import com.google.android.gms.cast.Cast;

public final class DispatchMessageTask implements Runnable {
    public final String message;
    public final String namespace;
    public final CastDeviceConnection owner;

    public DispatchMessageTask(ConnectionListener listener, CastDeviceConnection owner, String namespace, String message) {
        this.owner = owner;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void run() {
        Cast.MessageReceivedCallback callback;
        // The lookup locks the same map object it reads, and the callback runs after the lock is
        // released, so the callback's own work does not hold the map lock.
        synchronized (CastDeviceConnection.getMessageCallbacks(this.owner)) {
            callback = (Cast.MessageReceivedCallback) CastDeviceConnection.getMessageCallbacks(this.owner).get(this.namespace);
        }
        if (callback != null) {
            callback.onMessageReceived(CastDeviceConnection.getDevice(this.owner), this.namespace, this.message);
        } else {
            // Logged at debug level, so the discard is silent unless debug logging is on for this
            // logger.
            CastDeviceConnection.getLogger().debug("Discarded message for unknown namespace '%s'", this.namespace);
        }
    }
}
