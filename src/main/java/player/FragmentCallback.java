/*
 * Event carrying one boolean setting; delivering it calls each listener's skip-silence callback
 * with that value.
 */
package player;

import events.PlayerListener;

import playback.EventInvoker;

/** Event of a boolean player setting; kind 1 is skip-silence. */
public final class FragmentCallback implements EventInvoker {
    public final int kind;
    public final boolean value;

    public FragmentCallback(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The cast is unchecked, so every listener this reaches must be a PlayerListener.
     */
    @Override
    public final void invoke(Object listener) {
        ((PlayerListener) listener).onSkipSilenceEnabledChanged(value);
    }
}
