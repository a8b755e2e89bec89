package cast;

import androidx.annotation.Nullable;

/** Sends a channel message and hands out request ids (implemented by MessageSender). */
public interface ChannelMessenger {
    void sendMessage(String namespace, String message, long requestId, @Nullable String data);

    long nextRequestId();
}
