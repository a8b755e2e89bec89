package cast;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** Version of the Play services client library. */
public final class CastSdk {
    public static int getSdkVersion() {
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }
}
