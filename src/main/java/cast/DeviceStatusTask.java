/*
 * Runnable that carries one device-status object and, when run, passes it with its owner to
 * CastDeviceConnection.handleDeviceStatus.
 */
package cast;

import com.google.android.gms.cast.internal.zzab;

public final class DeviceStatusTask implements Runnable {
    public final zzab status;
    public final CastDeviceConnection owner;

    public DeviceStatusTask(ConnectionListener listener, CastDeviceConnection owner, zzab status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void run() {
        CastDeviceConnection.handleDeviceStatus(this.owner, this.status);
    }
}
