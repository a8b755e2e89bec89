package cast;

import android.os.Bundle;

/**
 * Hands the received bundle unchanged to the p4.g_2 given at construction; client is not kept.
 */
public final class SessionBundleCallback extends BundleCallbackStub {
    public final p4.g_2 callback;

    public SessionBundleCallback(CastApiClient client, p4.g_2 completionSource) {
        this.callback = completionSource;
    }

    @Override // cast.BundleCallback
    public final void onBundleResult(Bundle bundle) {
        this.callback.c(bundle);
    }
}
