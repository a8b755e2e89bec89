/*
 * Receives the Status of one sent message and logs a warning with the request id when the send
 * failed; a successful send produces no output.
 */
package app.cast.media;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import cast.Logger;

/** Result of one message sent by MessageSender: a failure is logged with its request id. */
public final class SendResultCallback implements ResultCallback<Status> {
    /**
     * Static, so every instance logs its failures under the same MessageSender tag.
     */
    public static final Logger logger = new Logger("MessageSender");
    public final MessageSender sender;
    public final long requestId;

    public SendResultCallback(MessageSender sender, long requestId) {
        this.sender = sender;
        this.requestId = requestId;
    }

    @Override
    public final void onResult(@NonNull Status status) {
        if (!status.isSuccess()) {
            logger.warn("Request %d failed: %s", requestId, status);
        }
    }
}
