/*
 * Serves a dynamic proxy that stands in for a Consumer. invoke casts the single argument of accept
 * to the Java class of the Kotlin type and passes it to the layout callback. It answers equals,
 * hashCode and toString from the proxy's identity, and any other method throws.
 */
package windowlayout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import layout.LayoutCallback;

/**
 * Handler of a java.util.function.Consumer proxy: accept passes the value, cast to the consumed
 * type, to the callback; equals, hashCode and toString answer for the proxy itself.
 */
public final class ConsumerHandler implements InvocationHandler {
    public final KClass<?> type;
    public final LayoutCallback callback;

    public ConsumerHandler(KClass<?> type, LayoutCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        // Proxies pass null args for methods with no arguments, so null counts as zero.
        int count = args == null ? 0 : args.length;
        if (name.equals("accept") && count == 1) {
            // The cast throws ClassCastException when the value is not of the expected type.
            callback.onLayoutInfo(JvmClassMappingKt.getJavaClass(type).cast(args[0]));
            return null;
        }
        if (name.equals("equals") && count == 1) {
            // Equality is identity of the proxy, which matches the identity hash returned below.
            return proxy == args[0];
        }
        if (name.equals("hashCode") && count == 0) {
            return System.identityHashCode(proxy);
        }
        if (name.equals("toString") && count == 0) {
            return "Consumer(" + callback + ")";
        }
        throw new UnsupportedOperationException("Unexpected method call: " + method);
    }
}
