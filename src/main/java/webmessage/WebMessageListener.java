/*
 * Callback that receives each message together with the port it arrived on.
 */
package webmessage;

import platform.bridge.WebMessagePortHandle;

/**
 * Receives the messages that arrive on a port.
 */
public interface WebMessageListener {
    void onMessage(WebMessagePortHandle port, WebMessageCompat message);
}
