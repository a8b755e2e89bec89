package cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.m0_2;
import com.google.android.gms.internal.cast.u_2;

/**
 * Binder-side base for bundle callbacks; subclasses only implement onBundleResult.
 */
public abstract class BundleCallbackStub extends u_2 implements BundleCallback {
    public BundleCallbackStub() {
        super("com.google.android.gms.cast.internal.IBundleCallback");
    }

    @Override // com.google.android.gms.internal.cast.u_2
    public final boolean p(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 1 carries a result; returning false leaves every other code
        // unhandled here.
        if (code != 1) {
            return false;
        }
        Bundle bundle = (Bundle) m0_2.a(parcel, Bundle.CREATOR);
        m0_2.b(parcel);
        onBundleResult(bundle);
        return true;
    }
}
