/*
 * Base for a message channel bound to one checked namespace. It sends text and takes request ids
 * through a MessageSink that callers attach with setSink, and it logs an error instead of sending
 * when no sink is set.
 */
package cast;

import androidx.annotation.Nullable;

public class MediaControlChannelBase {
    @Nullable
    public MessageSink sink;
    public final Logger logger;
    public final String namespace;

    public MediaControlChannelBase(String namespace, String tag, @Nullable String instanceId) {
        // The namespace is checked by NamespaceUtils before it is stored.
        NamespaceUtils.checkNamespace(namespace);
        this.namespace = namespace;
        this.logger = new Logger(tag, instanceId);
    }

    /**
     * Without a sink the error is logged and 0 is returned, so callers see 0 as the request id.
     */
    public final long nextRequestId() {
        MessageSink sink = this.sink;
        if (sink != null) {
            return sink.generateRequestId();
        }
        this.logger.error("Attempt to generate requestId without a sink");
        return 0;
    }

    public final String getNamespace() {
        return this.namespace;
    }

    public final void sendTextMessage(String message, long requestId, @Nullable String targetId) throws IllegalStateException {
        MessageSink sink = this.sink;
        if (sink == null) {
            this.logger.error("Attempt to send text message without a sink");
        } else {
            sink.sendMessage(this.namespace, message, requestId, null);
        }
    }

    public void onSinkCleared() {
        throw null;
    }

    public final void setSink(@Nullable MessageSink sink) {
        this.sink = sink;
        // Clearing the sink calls onSinkCleared after the field is already null, so an override
        // sees the cleared state.
        if (sink == null) {
            onSinkCleared();
        }
    }
}
