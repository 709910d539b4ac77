/*
 * Resolves, once at class load, which Compose node class is available and builds the matching
 * ModifierFieldAccessor, exposing both as static constants.
 */
package app.motion;

import androidx.compose.ui.node.BackwardsCompatNode;

public final class ReflectionHolder {

    public static final ReflectionHolder INSTANCE = new ReflectionHolder();

    public static final Class localConsumerClass;
    public static final Class backwardsCompatNodeClass;

    public static final ModifierFieldAccessor accessor;

    static {
        // Stays null when the class is not on the classpath
        Class consumerClass = null;
        try {
            // Any loading failure is swallowed, leaving the consumer class null.
            consumerClass = Class.forName("androidx.compose.ui.node.ModifierLocalConsumerEntity");
        } catch (Exception e) {
        }
        localConsumerClass = consumerClass;
        backwardsCompatNodeClass = BackwardsCompatNode.class;

        // Picks the accessor matching whichever node class is available
        ModifierFieldAccessor found = null;
        try {
            // Mode 0 wins whenever the consumer class loaded; a failed member lookup leaves the
            // accessor null instead of failing class initialization.
            if (localConsumerClass != null)
                found = new ModifierFieldAccessor(0);
            else if (backwardsCompatNodeClass != null)
                found = new ModifierFieldAccessor(1);
        } catch (NoSuchFieldException | NoSuchMethodException e) {
        }

        accessor = found;
    }
}
