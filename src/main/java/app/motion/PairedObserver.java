/*
 * Tracks press state for its owning source and, once both sources of a pair have reported,
 * publishes the owner's index and value when their states disagree on the main pass.
 */
package app.motion;

import input.TouchChange;
import input.TouchEvent;
import input.TouchFilter;
import input.TouchPass;
import kotlin.jvm.internal.Intrinsics;

public final class PairedObserver extends TouchFilter {

    public final ObserverSource owner;

    public PairedObserver(ObserverSource observerSource) {
        owner = observerSource;
    }

    @Override
    public final void onCancel() {
        owner.ready = false;
    }

    @Override
    public final void onEvent(TouchEvent event, TouchPass dispatchMode) {
        // True only when every change is pressed; an event with no changes leaves it true.
        boolean booleanValue = true;
        for (TouchChange change : event.changes) {
            if (!change.isPressed()) {
                booleanValue = false;
                break;
            }
        }
        owner.ready = booleanValue;

        ObserverSource pair = owner.pairedObserver;

        // Once the paired observer has reported too, publish this target on a
        // main-pass disagreement and reset the pair's state
        if (pair.ready != null) {
            // Example: the owner reports false after the pair reported true, on the Main pass, so
            // the target takes the owner's index and value.
            if (dispatchMode == TouchPass.Main) {
                if (!Intrinsics.areEqual(booleanValue, pair.ready)) {
                    owner.target.index = owner.index;
                    owner.target.value = owner.value;
                }
            }

            owner.pairedObserver.ready = null;
        }
    }
}
