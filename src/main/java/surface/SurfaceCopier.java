/*
 * Finds the visible, non-empty SurfaceViews under a view and copies each one's pixels into a new
 * bitmap with PixelCopy, asynchronously. The callback first learns how many copies to expect, then
 * receives each bitmap with its offset from the view and a PixelCopy result code. Results arrive
 * on one shared background thread that is created on first use and kept for the process's
 * lifetime.
 */
package surface;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import callback.CopyCallback;

import java.util.ArrayList;
import java.util.List;

import task.SurfaceScanTask;

/**
 * Copies the pixels of the SurfaceViews under a view asynchronously and reports each copy, placed
 * relative to the view, to the callback.
 */
public final class SurfaceCopier {
    private static Handler handler;

    private SurfaceCopier() {
    }

    /**
     * Synchronized so that concurrent first calls start only one thread.
     */
    private static synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("SurfaceCopier");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static void copy(View view, CopyCallback callback) {
        List<SurfaceView> surfaces = new ArrayList<>();
        collect(view, surfaces);
        // The count is given before any copy is requested, so it is known before any result can
        // arrive.
        callback.expect(surfaces.size());
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        for (SurfaceView surface : surfaces) {
            int[] location = new int[2];
            surface.getLocationInWindow(location);
            // Offsets are the surface's window position minus the view's; for example, a view at
            // (10, 50) and a surface at (30, 80) give left 20 and top 30.
            int left = location[0] - origin[0];
            int top = location[1] - origin[1];
            // Sized to the surface; collect admits only surfaces with positive width and height.
            Bitmap bitmap = Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888);
            try {
                // The lambda captures this surface's own bitmap and offsets, so each result stays
                // paired with the right copy.
                PixelCopy.request(surface, bitmap, result -> callback.onCopied(bitmap, left, top, result), handler());
            } catch (RuntimeException e) {
                // A surface that is not ready cannot be copied; it counts as a failed copy.
                callback.onCopied(bitmap, left, top, PixelCopy.ERROR_SOURCE_INVALID);
            }
        }
    }

    private static void collect(View view, List<SurfaceView> out) {
        // Uses SurfaceScanTask's rule to skip hidden subtrees and subtrees with no shown surface;
        // a SurfaceView's own children are not searched.
        if (!SurfaceScanTask.containsSurface(view)) return;
        if (view instanceof SurfaceView) {
            out.add((SurfaceView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
