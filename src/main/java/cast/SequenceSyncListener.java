/*
 * Request listener that forwards start and finish events to an optional delegate and, on a finish
 * code of 2001, logs the local sequence number and asks the owner's queue for fresh status before
 * forwarding.
 */
package cast;

import androidx.annotation.Nullable;

public final class SequenceSyncListener implements RequestListener {
    @Nullable
    public final RequestListener delegate;
    public final MediaQueueController owner;

    public SequenceSyncListener(MediaQueueController owner, @Nullable RequestListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override // cast.RequestListener
    public final void onRequestStarted(long requestId) {
        // With a null delegate the start event is dropped.
        RequestListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onRequestStarted(requestId);
        }
    }

    @Override // cast.RequestListener
    public final void onRequestFinished(long requestId, int statusCode, @Nullable Object result) {
        // With a null delegate nothing happens on finish, including the status refetch for 2001.
        if (this.delegate != null) {
            // 2001: the receiver reported a queue mismatch, so the sequence number is fetched again.
            if (statusCode == 2001) {
                MediaQueueController controller = this.owner;
                controller.logger.warn("Possibility of local queue out of sync with receiver queue. Refetching sequence number. Current Local Sequence Number = %d", MediaQueueController.getSequenceNumber(controller));
                // The status request goes out before the delegate hears of the failure.
                MediaQueueController.getQueue(this.owner).requestStatus();
                statusCode = 2001;
            }
            this.delegate.onRequestFinished(requestId, statusCode, result);
        }
    }
}
