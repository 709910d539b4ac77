/*
 * Records the latest force and state for one callback. refresh does what update does and also sets
 * refreshNeeded, which nothing in this class clears, so whoever reads the flag must reset it.
 */
package handlers;

/**
 * Holds a callback and the last state handed to it; update records a new state, refresh records
 * it and marks that the callback's view must be rebuilt.
 */
public class CallbackHolder {
    public Object callback;
    public boolean state;
    public boolean force;
    public boolean refreshNeeded;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }

    public void update(boolean force, boolean state) {
        this.force = force;
        this.state = state;
    }

    public void refresh(boolean force, boolean state) {
        update(force, state);
        this.refreshNeeded = true;
    }
}
