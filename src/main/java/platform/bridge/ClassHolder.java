/*
 * Wraps a JavaScript reply-proxy boundary so the app can answer a JavaScript message. postMessage
 * passes the string to the boundary unchanged.
 */
package platform.bridge;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * The reply object handed to the app with a JavaScript message: one per reply proxy.
 */
public final class ClassHolder {
    public final JsReplyProxyBoundaryInterface boundary;

    public ClassHolder(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    public void postMessage(String message) {
        this.boundary.postMessage(message);
    }
}
