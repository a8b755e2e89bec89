/*
 * Runnable that carries one application-status object and, when run, passes it with its owner to
 * CastDeviceConnection.handleApplicationStatus, so the handling can be posted to another thread.
 */
package cast;

import com.google.android.gms.cast.internal.zza;

public final class ApplicationStatusTask implements Runnable {
    public final zza status;
    public final CastDeviceConnection owner;

    public ApplicationStatusTask(ConnectionListener listener, CastDeviceConnection owner, zza status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void run() {
        CastDeviceConnection.handleApplicationStatus(this.owner, this.status);
    }
}
