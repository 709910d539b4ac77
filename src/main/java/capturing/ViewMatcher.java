/*
 * A Kotlin Function1 predicate over entries that returns a boxed Boolean. Mode 0 compares the
 * entry's root with the view by identity; any other mode checks the entry's hidden list with
 * contains, which uses equals.
 */
package capturing;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Tests a ScreenshotRecorder entry: mode 0 matches the entry of the view itself, mode 1 an entry
 * that paints the view over.
 */
public final class ViewMatcher implements Function1 {
    public final View view;
    public final int mode;

    public ViewMatcher(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object item) {
        ScreenshotRecorder.Entry entry = (ScreenshotRecorder.Entry) item;
        return mode == 0 ? entry.root == view : entry.hidden.contains(view);
    }
}
