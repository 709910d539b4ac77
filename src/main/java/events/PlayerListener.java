/*
 * Implementers override only the events they need; the others stay empty.
 */
package events;

/** Player events; each method defaults to doing nothing. */
public interface PlayerListener {
    default void onRepeatModeChanged(int repeatMode) {}

    default void onAudioSessionIdChanged(int audioSessionId) {}

    default void onSkipSilenceEnabledChanged(boolean enabled) {}
}
