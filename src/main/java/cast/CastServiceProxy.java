package cast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.m0_2;

public final class CastServiceProxy extends com.google.android.gms.internal.cast.a_2 {
    public CastServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.internal.ICastService");
    }

    public final void requestDeviceStatus(BundleCallback bundleCallback, String[] namespaces) throws RemoteException {
        Parcel p = p();
        m0_2.e(p, bundleCallback);
        p.writeStringArray(namespaces);
        L0(5, p);
    }

    public final void requestNamespaceStatus(BundleCallback bundleCallback, String[] namespaces) throws RemoteException {
        Parcel p = p();
        m0_2.e(p, bundleCallback);
        p.writeStringArray(namespaces);
        L0(7, p);
    }

    public final void requestApplicationStatus(BundleCallback bundleCallback, String[] namespaces) throws RemoteException {
        Parcel p = p();
        m0_2.e(p, bundleCallback);
        p.writeStringArray(namespaces);
        L0(6, p);
    }
}
