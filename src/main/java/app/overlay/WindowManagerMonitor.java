/*
 * Swaps the window manager's internal list of root views for an ObservedList so that additions and
 * removals can be observed, then reports the views already present as additions. start is
 * synchronized and returns at once while observedViews is set. Every step goes through reflection
 * on WindowManagerGlobal, and any failure makes start return false instead of throwing.
 */
package app.overlay;

import android.view.View;

import app.lantalio.LantaLioHost;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Observes the root views that the window manager adds and removes. start() puts an ObservedList
 * in place of the window manager's own list of root views; its mode-9 LantaLioHost observer tells
 * every entry of listeners, on the main thread.
 */
public final class WindowManagerMonitor {
    private WindowManagerMonitor() {}

    /** The registered app.overlay.ViewAttachListeners. */
    public static final ArrayList listeners = new ArrayList();
    /** The window manager's root views, or null before start(). */
    public static ObservedList observedViews;

    /**
     * Replaces WindowManagerGlobal's mViews with an observed list over the same views, once (a list
     * observed already is kept). Root views present already are reported as attached. False when the list cannot be reached.
     */
    public static synchronized boolean start() {
        if (observedViews != null) {
            return true;
        }
        try {
            Class globalClass = Class.forName("android.view.WindowManagerGlobal");
            Object global = globalClass.getMethod("getInstance").invoke(null);
            Field field = globalClass.getDeclaredField("mViews");
            field.setAccessible(true);
            Field lockField = globalClass.getDeclaredField("mLock");
            lockField.setAccessible(true);
            ArrayList present;
            // The swap and the copy are made while holding WindowManagerGlobal's own mLock, so no
            // view is added or removed between reading the list and replacing it.
            synchronized (lockField.get(global)) {
                ArrayList views = (ArrayList) field.get(global);
                // A list that is already an ObservedList is reused rather than wrapped inside
                // another one.
                observedViews = views instanceof ObservedList ? (ObservedList) views : new ObservedList(views, new LantaLioHost(9));
                field.set(global, observedViews);
                // The snapshot lets the present views be reported after the lock is released, so
                // the observer never runs while mLock is held.
                present = new ArrayList(views);
            }
            for (Object view : present) {
                if (view != null) {
                    observedViews.observer.onAdded(view);
                }
            }
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }
}
