package cast;

import android.content.Context;
import android.os.Looper;

/**
 * Builds the CastServiceClient for CAST_API; the options argument is not passed on.
 */
public final class CastClientFactory extends s3.a_2.a_3 {
    @Override
    public final s3.a_2.f_2 a(Context context, Looper looper, v3.d_2 settings, Object options, s3.f_2.a_2 connectionCallbacks, s3.f_2.b_2 failedListener) {
        return new CastServiceClient(context, looper, settings, connectionCallbacks, failedListener);
    }
}
