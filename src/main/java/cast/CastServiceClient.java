package cast;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

/**
 * Binds to the Cast service and turns its binder into a CastServiceProxy.
 */
public final class CastServiceClient extends v3.e_2 {
    public CastServiceClient(Context context, Looper looper, v3.d_2 settings, s3.f_2.a_2 connectionCallbacks, s3.f_2.b_2 failedListener) {
        super(context, looper, 161, settings, connectionCallbacks, failedListener);
    }

    @Override
    public final String C() {
        return "com.google.android.gms.cast.internal.ICastService";
    }

    @Override
    public final String D() {
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }

    @Override
    public final boolean P() {
        return true;
    }

    @Override
    public final int l() {
        return 12451000;
    }

    @Override
    public final IInterface p(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // A non-null local interface means the service lives in this process, so that object is
        // used directly instead of a new proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.internal.ICastService");
        return queryLocalInterface instanceof CastServiceProxy ? (CastServiceProxy) queryLocalInterface : new CastServiceProxy(iBinder);
    }

    @Override
    public final Feature[] s() {
        return j3.v_2.n;
    }
}
