/*
 * Immutable result of a Cast application connection. The constructor stores status, metadata,
 * session id, status text and the launch flag, and each getter returns one of those values
 * unchanged, so the object can be handed to callers of the Cast application-connection result
 * interface as is.
 */
package cast;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.cast.Cast;

public final class ApplicationLaunchResult implements Cast.ApplicationConnectionResult {
    public final ApplicationMetadata applicationMetadata;
    public final String applicationStatus;
    public final String sessionId;
    public final Status status;
    public final boolean wasLaunched;

    /**
     * No argument is checked, so any of the four references may be null and the matching getter
     * will then return null.
     */
    public ApplicationLaunchResult(Status status, ApplicationMetadata applicationMetadata, String sessionId, String applicationStatus, boolean wasLaunched) {
        this.status = status;
        this.applicationMetadata = applicationMetadata;
        this.sessionId = sessionId;
        this.applicationStatus = applicationStatus;
        this.wasLaunched = wasLaunched;
    }

    @Override // com.google.android.gms.common.api.Result
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final String getApplicationStatus() {
        return this.applicationStatus;
    }

    @Override
    public final boolean getWasLaunched() {
        return this.wasLaunched;
    }

    @Override
    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final ApplicationMetadata getApplicationMetadata() {
        return this.applicationMetadata;
    }
}
