package cast;

import androidx.annotation.Nullable;

/** Told when a media channel request starts and when it finishes with a status code. */
public interface RequestListener {
    void onRequestStarted(long requestId);

    void onRequestFinished(long requestId, int statusCode, @Nullable Object result);
}
