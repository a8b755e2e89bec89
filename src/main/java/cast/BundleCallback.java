/*
 * Binder interface for a callback that receives a single Bundle from the Cast service.
 */
package cast;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {
    void onBundleResult(Bundle bundle) throws RemoteException;
}
