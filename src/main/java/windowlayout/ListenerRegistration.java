/*
 * Keeps what is needed to undo a listener registration made through reflection: the remove method,
 * the component it is called on, and the listener.
 */
package windowlayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A listener added to a component; dispose removes it with the component's remove method.
 */
public final class ListenerRegistration {
    public final Method remove;
    public final Object component;
    public final Object listener;

    public ListenerRegistration(Method remove, Object component, Object listener) {
        this.remove = remove;
        this.component = component;
        this.listener = listener;
    }

    public void dispose() throws InvocationTargetException, IllegalAccessException {
        // An exception thrown inside the remove method arrives wrapped in
        // InvocationTargetException.
        remove.invoke(component, listener);
    }
}
