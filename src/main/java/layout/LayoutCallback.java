/*
 * Single callback that takes each layout info as an untyped Object.
 */
package layout;

/**
 * Receives each new window-layout info.
 */
public interface LayoutCallback {
    void onLayoutInfo(Object info);
}
