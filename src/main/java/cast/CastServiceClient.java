/*
 * GmsClient subclass that binds to the Cast service. It supplies the bind action, the service
 * descriptor, the minimum service APK version and the required features, and wraps the bound
 * binder in a CastServiceProxy that request calls such as NamespaceRequestCallback cast
 * getService() to.
 */
package cast;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.cast.zzax;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class CastServiceClient extends GmsClient {
    public CastServiceClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
        // The fixed value 161 is passed to GmsClient along with the caller's settings and
        // callbacks.
        super(context, looper, 161, settings, connectionCallbacks, failedListener);
    }

    @Override
    public final String getServiceDescriptor() {
        // The same descriptor string is queried in createServiceInterface and passed by
        // CastServiceProxy's constructor; the three must stay equal.
        return "com.google.android.gms.cast.internal.ICastService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        // The minimum service APK version this client declares; it is a constant and does not
        // depend on the device.
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields a null service interface and no proxy is created.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.internal.ICastService");
        // When the binder already holds a local CastServiceProxy under the descriptor, that object
        // is returned; otherwise the binder is wrapped in a new proxy.
        return queryLocalInterface instanceof CastServiceProxy ? (CastServiceProxy) queryLocalInterface : new CastServiceProxy(iBinder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        // The required features are the shared zzax.zzn array.
        return zzax.zzn;
    }
}
