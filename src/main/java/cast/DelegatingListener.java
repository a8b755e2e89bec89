/*
 * Request listener that clears its MediaQueueController's pending request when a request finishes
 * and then forwards both the start and finish events to an optional delegate.
 */
package cast;

import androidx.annotation.Nullable;

public final class DelegatingListener implements RequestListener {
    @Nullable
    public final RequestListener delegate;
    public final MediaQueueController owner;

    public DelegatingListener(MediaQueueController owner, @Nullable RequestListener delegate) {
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
        // The owner's pending request is cleared before the delegate runs, and it is cleared even
        // when no delegate is set.
        MediaQueueController.setPendingRequest(this.owner, null);
        RequestListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onRequestFinished(requestId, statusCode, result);
        }
    }
}
