/*
 * An enum of the two overlay groups, where ordinal 0 is the top one.
 */
package channel;

/**
 * The system overlays an app can keep visible: the status bar on top, the navigation bar at the bottom.
 */
public enum SystemUiOverlay {
    TOP_OVERLAYS,
    BOTTOM_OVERLAYS
}
