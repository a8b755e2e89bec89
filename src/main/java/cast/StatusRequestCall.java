package cast;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

/** The remote call of CastApiClient.getNamespaces: asks the Cast service for the namespaces' status. */
public final class StatusRequestCall implements RemoteCall {
    public final CastApiClient client;
    public final String[] namespaces;

    public StatusRequestCall(CastApiClient client, String[] namespaces) {
        this.client = client;
        this.namespaces = namespaces;
    }

    @Override
    public final void accept(Object serviceClient, Object completion) throws RemoteException {
        new NamespaceRequestCallback(client, namespaces).accept(serviceClient, completion);
    }
}
