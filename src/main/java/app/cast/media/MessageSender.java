/*
 * Sends channel messages through whatever CastSession was last set, and hands out request ids from
 * an atomic counter. setChannel must supply a non-null session before sendMessage, which otherwise
 * throws IllegalStateException.
 */
package app.cast.media;

import androidx.annotation.Nullable;

import cast.CastSdk;
import cast.ChannelMessenger;
import com.google.android.gms.cast.framework.CastSession;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.concurrent.atomic.AtomicLong;

public final class MessageSender implements ChannelMessenger {
  public final RemoteMediaClient mediaManager;
  public final AtomicLong requestId;
  @Nullable public CastSession channel;

  public MessageSender(RemoteMediaClient mediaManager) {
    // For example, an SDK value of 0x12345 keeps 0x2345, which is 9029, so the first id handed out
    // is 90290000.
    this.mediaManager = mediaManager;
    // Request ids start at an offset taken from the low 16 bits of the SDK value.
    requestId = new AtomicLong((CastSdk.getSdkVersion() & 0xffffL) * 10000L);
  }

  @Override
  public final void sendMessage(String namespace, String messageId, long requestId, @Nullable String data) {
    // Copying the field into a local means the null check and the send use the same session even
    // if setChannel runs in between.
    CastSession channel = this.channel;
    if (channel == null) {
      throw new IllegalStateException("Device is not connected");
    }
    channel.sendMessage(namespace, messageId).setResultCallback(new SendResultCallback(this, requestId));
  }

  public final void setChannel(@Nullable CastSession channel) {
    this.channel = channel;
  }

  @Override
  public final long nextRequestId() {
    // getAndIncrement returns the value before advancing, so concurrent callers get distinct ids
    // and the first id equals the starting offset.
    return requestId.getAndIncrement();
  }
}
