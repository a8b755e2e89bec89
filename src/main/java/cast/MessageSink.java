package cast;

import androidx.annotation.Nullable;

/** Where a MediaControlChannelBase sends its messages and gets request ids. */
public interface MessageSink {
    void sendMessage(String namespace, String message, long requestId, @Nullable String targetId);

    long generateRequestId();
}
