/*
 * GoogleApi entry point for the Cast service. The static API descriptor ties a client key to
 * CastClientFactory, which builds the connected CastServiceClient, and getNamespaces queues a read
 * call that runs StatusRequestCall against that client and returns its Task.
 */
package cast;

import android.content.Context;
import com.google.android.gms.cast.zzax;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

public final class CastApiClient extends GoogleApi {
    public static final Api.ClientKey clientKey = new Api.ClientKey();
    public static final Api.AbstractClientBuilder clientFactory = new CastClientFactory();
    /**
     * Static fields initialize in textual order, so clientKey and clientFactory already exist when
     * CAST_API is built from them.
     */
    public static final Api CAST_API = new Api("CastApi.API", clientFactory, clientKey);

    public CastApiClient(Context context) {
        super(context, CAST_API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public final Task getNamespaces(String[] namespaces) {
        // Automatic resolution of missing features is off, so the call relies on the service
        // already offering zzax.zzd; 8425 is passed unchanged as the method key.
        return doRead(TaskApiCall.builder().run(new StatusRequestCall(this, namespaces)).setFeatures(zzax.zzd).setAutoResolveMissingFeatures(false).setMethodKey(8425).build());
    }
}
