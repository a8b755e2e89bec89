/*
 * Builds the concrete Cast service client when the Google API framework connects CastApiClient.
 */
package cast;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class CastClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
        // The options argument is not passed on, matching the NO_OPTIONS given by CastApiClient;
        // context, looper, settings and both callbacks go straight to CastServiceClient.
        return new CastServiceClient(context, looper, settings, connectionCallbacks, failedListener);
    }
}
