/*
 * Receiving side of the bundle callback binder: incoming transactions are decoded here and handed
 * to the subclass's onBundleResult, which the three bundle callback classes supply.
 */
package cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.internal.cast.zzb;

public abstract class BundleCallbackStub extends zzb implements BundleCallback {
    public BundleCallbackStub() {
        super("com.google.android.gms.cast.internal.IBundleCallback");
    }

    @Override // com.google.android.gms.internal.cast.zzb
    public final boolean zza(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 1 is decoded; for any other code the method returns false, marking
        // the transaction as not handled here.
        if (code != 1) {
            return false;
        }
        Bundle bundle = (Bundle) zzc.zza(parcel, Bundle.CREATOR);
        zzc.zzb(parcel);
        onBundleResult(bundle);
        return true;
    }
}
