/*
 * Process-wide static list of registered listeners, created once and shared by every caller.
 */
package interaction;

import java.util.ArrayList;

/**
 * The registered InteractionListeners.
 */
public final class InteractionListeners {
    private InteractionListeners() {}

    public static final ArrayList listeners = new ArrayList();
}
