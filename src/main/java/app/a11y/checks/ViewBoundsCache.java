package app.a11y.checks;

import android.graphics.Point;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;

import shared.SharedSource;
import view.snapshot.ViewHandler;

/**
 * The wireframe recorder's registry (WireframeManager.wireframeRecorder): the handlers of
 * ViewTargeter, plus what the recorder keeps between frames. Node ids come from the shared
 * source, so the screenshot recorder names each view alike.
 */
public class ViewBoundsCache extends ViewTargeter {
    public final SharedSource source;
    /** The last recorded model.WireframeView of each root view. */
    public final HashMap<View, Object> entries = new HashMap<>();
    /** The entry whose position the offset is measured against; null when none. */
    public Object bounds;
    /** Shift applied to captured trees (capture coordinates of the current entry). */
    public final Point offset = new Point();
    /** Entries already handed on in the current frame. */
    public final HashSet visited = new HashSet();
    /** Set when entries changed since the last published frame. */
    public boolean dirty;

    public ViewBoundsCache(SharedSource source) {
        this.source = source;
        ViewHandler.idSource = source;
    }
}
