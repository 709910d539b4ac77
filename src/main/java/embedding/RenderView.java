/*
 * A plain FrameLayout marked as a CursorTarget; it adds no state or behaviour of its own.
 */
package embedding;

import android.content.Context;
import android.widget.FrameLayout;

import mousecursor.CursorTarget;

/**
 * The view Flutter renders into.
 */
public class RenderView extends FrameLayout implements CursorTarget {
    public RenderView(Context context) {
        super(context);
    }
}
