package cast;

import android.os.RemoteException;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Sends the namespaces to the Cast service and routes the result bundle into the TaskCompletionSource passed as
 * completion.
 */
public final class NamespaceRequestCallback implements RemoteCall {
    public final CastApiClient client;
    public final String[] namespaces;

    public NamespaceRequestCallback(CastApiClient client, String[] namespaces) {
        this.client = client;
        this.namespaces = namespaces;
    }

    @Override
    public final void accept(Object serviceClient, Object completion) throws RemoteException {
        CastApiClient castApiClient = this.client;
        String[] namespaces = this.namespaces;
        // The casts assume the connected client is a CastServiceClient and that getService() returns a
        // CastServiceProxy, or a ClassCastException follows.
        CastServiceClient castServiceClient = (CastServiceClient) serviceClient;
        TaskCompletionSource completionSource = (TaskCompletionSource) completion;
        NamespaceBundleCallback namespaceBundleCallback = new NamespaceBundleCallback(castApiClient, completionSource);
        ((CastServiceProxy) castServiceClient.getService()).requestNamespaceStatus(namespaceBundleCallback, namespaces);
    }
}
