/*
 * Holds one message port's boundary invocation handler exactly as WebMessageConverter receives it,
 * without wrapping or checking it.
 */
package platform.bridge;

import java.lang.reflect.InvocationHandler;

/**
 * A message port of the WebView APK, kept as its boundary handler.
 */
public final class WebMessagePortHandle {
    public final InvocationHandler boundaryPort;

    public WebMessagePortHandle(InvocationHandler boundaryPort) {
        this.boundaryPort = boundaryPort;
    }
}
