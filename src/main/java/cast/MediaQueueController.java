/*
 * Keeps request bookkeeping beside a RemoteMediaClient: a nullable pending request that the static
 * setter replaces, and an int sequence number returned by the static getter.
 */
package cast;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** Holds a media channel's pending request and queue sequence number for its request listeners. */
public class MediaQueueController {
    public final Logger logger = new Logger("MediaQueueController");
    public final RemoteMediaClient queue;
    @Nullable public Object pendingRequest;
    /**
     * Starts at 0, and no method in this class changes it.
     */
    public int sequenceNumber;

    public MediaQueueController(RemoteMediaClient queue) {
        this.queue = queue;
    }

    /**
     * Passing null clears the pending request.
     */
    public static void setPendingRequest(MediaQueueController owner, @Nullable Object request) {
        owner.pendingRequest = request;
    }

    public static int getSequenceNumber(MediaQueueController owner) {
        return owner.sequenceNumber;
    }

    public static RemoteMediaClient getQueue(MediaQueueController owner) {
        return owner.queue;
    }
}
