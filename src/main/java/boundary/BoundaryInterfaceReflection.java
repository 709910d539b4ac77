/*
 * Wraps an InvocationHandler in a dynamic proxy that implements the single interface the caller
 * names.
 */
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Gives a boundary handler of the WebView APK the interface the caller names.
 */
public final class BoundaryInterfaceReflection {
    private BoundaryInterfaceReflection() {
    }

    /** A proxy of clazz that forwards to handler; null for a null handler. */
    public static Object castToBoundary(Class<?> clazz, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        // The proxy is defined in this class's own loader, so clazz must be an interface visible
        // from it, and every call on the proxy goes to handler.invoke.
        return clazz.cast(Proxy.newProxyInstance(BoundaryInterfaceReflection.class.getClassLoader(), new Class<?>[]{clazz}, handler));
    }
}
