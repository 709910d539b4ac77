/*
 * Chooses whether dispatch adds a fragment to the visible set or removes it.
 */
package app.overlay;

public enum Boundary {

    START,
    END;
}
