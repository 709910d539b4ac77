/*
 * Static helpers: Kotlin null checks and equality, a root-view lookup, a screenshot without a
 * bitmap, and removal or per-item actions over linked lists, driven by ViewMatcher and ViewAction.
 */
package common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import capturing.ViewAction;
import capturing.ViewMatcher;

import java.util.Iterator;
import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

import screenshot.Screenshot;

/**
 * Checks and small helpers of the wireframe recorder.
 */
public final class CommonUtils {
    private CommonUtils() {}

    public static void requireNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void requireValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** The root view of the activity's window, the one the window manager holds, or null. */
    public static View rootViewOf(Activity activity) {
        Window window = activity.getWindow();
        // peekDecorView returns null while the decor is not made yet instead of creating it, as
        // getDecorView would; a missing window also gives null.
        return window == null ? null : window.peekDecorView();
    }

    /** A blank screenshot of rect. */
    public static Screenshot createScreenshot(Rect rect, long timestamp) {
        // The rect is copied, so later changes to the caller's rect do not move the screenshot.
        return new Screenshot(new Rect(rect), timestamp, null);
    }

    /** Removes every element the matcher accepts. */
    public static void removeMatching(LinkedList list, ViewMatcher matcher) {
        // Removing through the iterator avoids the ConcurrentModificationException that
        // list.remove inside the loop would cause; the matcher's Boolean result is unboxed.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if ((Boolean) matcher.invoke(iterator.next())) {
                iterator.remove();
            }
        }
    }

    public static void applyToEach(ViewAction action, LinkedList list) {
        for (Object item : list) {
            action.invoke(item);
        }
    }
}
