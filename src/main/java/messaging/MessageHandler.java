/*
 * Callback for the decoded messages of a channel, each answered through a CompositeHandler.
 */
package messaging;

import handlers.CompositeHandler;

/**
 * Handles the decoded messages of a channel; each message is answered once through the reply.
 */
public interface MessageHandler {
    void handleAccessibilityEvent(Object message, CompositeHandler reply);
}
