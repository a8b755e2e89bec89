/*
 * Client-side proxy for the Cast service. Its three request methods share one parcel layout, the
 * bundle callback written through zzc.zzf followed by the namespace array, and differ only in
 * transaction code, so each reply arrives as a Bundle on the given callback.
 */
package cast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zzc;

public final class CastServiceProxy extends com.google.android.gms.internal.cast.zza {
    public CastServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.internal.ICastService");
    }

    public final void requestDeviceStatus(BundleCallback bundleCallback, String[] namespaces) throws RemoteException {
        Parcel p = zza();
        zzc.zzf(p, bundleCallback);
        p.writeStringArray(namespaces);
        // Transaction code 5.
        zzd(5, p);
    }

    public final void requestNamespaceStatus(BundleCallback bundleCallback, String[] namespaces) throws RemoteException {
        Parcel p = zza();
        zzc.zzf(p, bundleCallback);
        p.writeStringArray(namespaces);
        // Transaction code 7; NamespaceRequestCallback uses this request.
        zzd(7, p);
    }

    public final void requestApplicationStatus(BundleCallback bundleCallback, String[] namespaces) throws RemoteException {
        Parcel p = zza();
        zzc.zzf(p, bundleCallback);
        p.writeStringArray(namespaces);
        // Transaction code 6.
        zzd(6, p);
    }
}
