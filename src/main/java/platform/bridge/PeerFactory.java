/*
 * Callable that creates a ClassHolder around its reply proxy on demand, so the reply object is
 * built only when it is first needed.
 */
package platform.bridge;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * Makes the reply object of a reply proxy when the proxy has none yet.
 */
public final class PeerFactory implements Callable<Object> {
    public final JsReplyProxyBoundaryInterface proxy;
    public final int kind;

    public PeerFactory(JsReplyProxyBoundaryInterface proxy, int kind) {
        this.proxy = proxy;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Each call builds a new holder, so keeping one reply object per proxy depends on the
        // result being stored.
        return new ClassHolder(this.proxy);
    }
}
