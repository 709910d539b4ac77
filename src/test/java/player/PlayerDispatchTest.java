/*
 * Checks player event routing with a PlayerListener that records each callback as a string in
 * events. DispatchRunnable delivers a setting through CallbackHolder, FeatureFlags and the
 * eventDispatcher list of ImmutableListBuilder. ConsumerAdapter picks a listener method by its
 * second argument.
 */
package player;

import static org.junit.Assert.assertEquals;

import events.PlayerListener;

import handlers.CallbackHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerDispatchTest {
    /**
     * JUnit builds a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> events = new ArrayList<>();
    private final PlayerListener listener = new PlayerListener() {
        public void onRepeatModeChanged(int mode) {
            events.add("repeat " + mode);
        }

        public void onAudioSessionIdChanged(int id) {
            events.add("session " + id);
        }

        public void onSkipSilenceEnabledChanged(boolean enabled) {
            events.add("skipSilence " + enabled);
        }
    };

    @Test
    public void settingChangeIsDispatchedOnceToEachListener() {
        ImmutableListBuilder state = new ImmutableListBuilder();
        state.eventDispatcher.add(listener);
        CallbackHolder holder = new CallbackHolder(new FeatureFlags(state));
        new DispatchRunnable(2, holder, true).run();
        // A second run with the same value true adds no entry, which is why the expected list
        // holds a single true before the false.
        new DispatchRunnable(2, holder, true).run();
        new DispatchRunnable(2, holder, false).run();
        assertEquals(List.of("skipSilence true", "skipSilence false"), events);
    }

    @Test
    public void adapterPicksTheListenerMethodByKind() {
        // The second argument selects the method: 0 calls onRepeatModeChanged with 2, and 1 calls
        // onAudioSessionIdChanged with 7.
        new ConsumerAdapter(2, 0).invoke(listener);
        new ConsumerAdapter(7, 1).invoke(listener);
        int[] sunk = new int[1];
        // Given a ValueSink instead, accept hands it the first constructor argument, 9.
        new ConsumerAdapter(9, 0).accept((sink.ValueSink) value -> sunk[0] = value);
        assertEquals(List.of("repeat 2", "session 7"), events);
        assertEquals(9, sunk[0]);
    }
}
