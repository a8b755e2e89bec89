package cast;

/**
 * Delivers a text message to the callback registered for its namespace.
 */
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
        j3.a_2.e_2 callback;
        // Only the lookup holds the map's lock; the callback runs after it is released.
        synchronized (CastDeviceConnection.getMessageCallbacks(this.owner)) {
            callback = (j3.a_2.e_2) CastDeviceConnection.getMessageCallbacks(this.owner).get(this.namespace);
        }
        if (callback != null) {
            callback.a(CastDeviceConnection.getDevice(this.owner), this.namespace, this.message);
        } else {
            // A message for a namespace with no callback is dropped and only logged at debug
            // level.
            CastDeviceConnection.getLogger().debug("Discarded message for unknown namespace '%s'", this.namespace);
        }
    }
}
