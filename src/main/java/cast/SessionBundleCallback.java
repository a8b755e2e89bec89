package cast;

import android.os.Bundle;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Hands the received bundle unchanged to the TaskCompletionSource given at construction; client is not kept.
 */
public final class SessionBundleCallback extends BundleCallbackStub {
    public final TaskCompletionSource callback;

    public SessionBundleCallback(CastApiClient client, TaskCompletionSource completionSource) {
        this.callback = completionSource;
    }

    @Override // cast.BundleCallback
    public final void onBundleResult(Bundle bundle) {
        this.callback.setResult(bundle);
    }
}
