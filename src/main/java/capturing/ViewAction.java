/*
 * A Kotlin Function1 that removes the first hidden element equal to the view from one entry's
 * copied list and returns Unit, as Kotlin callers expect.
 */
package capturing;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Drops the view from a ScreenshotRecorder entry's hidden views, so the entry no longer refers to
 * it.
 */
public final class ViewAction implements Function1 {
    public final View view;

    public ViewAction(View view) {
        this.view = view;
    }

    @Override
    public Object invoke(Object item) {
        ((ScreenshotRecorder.Entry) item).hidden.remove(view);
        return Unit.INSTANCE;
    }
}
