/*
 * Runnable that passes one int value to the owner listener's onApplicationDisconnected.
 */
package cast;

public final class IntNotifyTask implements Runnable {
    public final int value;
    public final CastDeviceConnection owner;

    public IntNotifyTask(ConnectionListener listener, CastDeviceConnection owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        CastDeviceConnection.getListener(this.owner).onApplicationDisconnected(this.value);
    }
}
