/*
 * Pairs a mutable enabled flag with the dispatcher that holds its listeners.
 */
package player;

import playback.EventDispatcher;

/** Player state with its listeners. */
public final class ImmutableListBuilder {
    public boolean enabled;
    public final EventDispatcher eventDispatcher = new EventDispatcher();
}
