/*
 * Runnable that draws a view into a canvas, then records in a shared boolean ref whether the tree
 * holds a visible SurfaceView of non-zero size. containsSurface is also the filter SurfaceCopier
 * uses when it collects surfaces to copy.
 */
package task;

import android.graphics.Canvas;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Ref;

/**
 * On the main thread: draws the view tree into the canvas and sets the flag when the tree holds a
 * shown SurfaceView, whose pixels the draw cannot reach and must be copied.
 */
public final class SurfaceScanTask implements Runnable {
    public final Ref.BooleanRef hasSurfaces;
    public final View view;
    public final Canvas canvas;
    public final int kind;

    public SurfaceScanTask(Ref.BooleanRef hasSurfaces, View view, Canvas canvas, int kind) {
        this.hasSurfaces = hasSurfaces;
        this.view = view;
        this.canvas = canvas;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.draw(canvas);
        // Checked after drawing, so the flag describes the tree as it was just drawn; it is meant
        // to be read once run has finished.
        hasSurfaces.element = containsSurface(view);
    }

    public static boolean containsSurface(View view) {
        // Visibility is checked at each level, so a hidden parent hides its whole subtree;
        // INVISIBLE and GONE both count as hidden.
        if (view.getVisibility() != View.VISIBLE) return false;
        // A surface with zero width or height does not count.
        if (view instanceof SurfaceView) return view.getWidth() > 0 && view.getHeight() > 0;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsSurface(group.getChildAt(i))) return true;
            }
        }
        return false;
    }
}
