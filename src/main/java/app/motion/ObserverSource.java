/*
 * Describes one touch target candidate with an index and value, and returns its own PairedObserver
 * as its touch filter so two linked sources can compare press states.
 */
package app.motion;

import input.TouchFilter;
import input.TouchModifier;
import target.TargetHolder;

public final class ObserverSource implements TouchModifier {

    // Set after construction; must not be null once events arrive
    public ObserverSource pairedObserver;
    public final Integer value;
    public final int index;
    public final TargetHolder target;
    /**
     * Null until this source reports, then whether all pointers were pressed.
     */
    public Boolean ready;
    public final PairedObserver observer;

    public ObserverSource(TargetHolder holder, String id, int index, Integer value) {
        this.target = holder;
        this.index = index;
        this.value = value;

        observer = new PairedObserver(this);
    }

    @Override
    public final TouchFilter getTouchFilter() {
        return observer;
    }
}
