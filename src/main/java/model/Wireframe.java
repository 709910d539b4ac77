/*
 * Immutable holder of the window list of a frame, kept as given; toString prints it.
 */
package model;

import java.util.List;

/**
 * One recorded frame of the screen: its windows, bottom first.
 */
public final class Wireframe {
    public final List windows;

    public Wireframe(List windows) {
        this.windows = windows;
    }

    public String toString() {
        return "Wireframe(windows=" + windows + ")";
    }
}
