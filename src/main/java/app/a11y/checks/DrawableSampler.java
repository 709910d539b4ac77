package app.a11y.checks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import app.overlay.ColorGrid;
import app.overlay.ColorPredicate;
import drawing.ScratchCanvas;
import util.PerfCounters;
import kotlin.jvm.internal.Intrinsics;

/**
 * Samples drawable colours into a ColorGrid. The scratch canvas and bitmaps are shared statics
 * that every call overwrites before it reads them back.
 */
public abstract class DrawableSampler {
    public static final ScratchCanvas scratchCanvas = new ScratchCanvas(1);
    public static final Bitmap pixelBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    public static final Bitmap generalBitmap = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888);
    public static final Bitmap fallbackBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);

    /**
     * Follows containers to their current child and wrappers to their inner drawable until a plain
     * drawable is reached. Returns null when a container has no current child or a wrapper is
     * empty.
     */
    public static Drawable unwrapDrawable(Drawable drawable) {
        if (drawable instanceof DrawableContainer) {
            Drawable current = ((DrawableContainer) drawable).getCurrent();
            if (current != null) return unwrapDrawable(current);
        } else if (drawable instanceof DrawableWrapper) {
            Drawable inner = ((DrawableWrapper) drawable).getDrawable();
            if (inner != null) return unwrapDrawable(inner);
        } else {
            return drawable;
        }
        return null;
    }

    public static ColorGrid sampleDrawableColor(Drawable drawable, Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        PerfCounters.sampleCount++;
        long startNanos = System.nanoTime();
        try {
            Drawable unwrapped = unwrapDrawable(drawable);
            if (unwrapped == null) return ColorGrid.EMPTY;

            if (unwrapped instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) unwrapped;
                Bitmap bitmap = pixelBitmap;
                // Clear the pixel first so that a transparent or partial draw does not leave the
                // previous call's colour behind.
                bitmap.setPixel(0, 0, 0);
                Canvas canvas = scratchCanvas;
                canvas.setBitmap(bitmap);
                Rect drawableBounds = colorDrawable.getBounds();
                int c = canvas.save();
                // Shift so that the drawable's top-left corner lands on the single pixel.
                canvas.translate(-drawableBounds.left, -drawableBounds.top);
                colorDrawable.draw(canvas);
                canvas.restoreToCount(c);
                return new ColorGrid(bitmap.getPixel(0, 0));
            }
            if (unwrapped instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) unwrapped;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap == null) return ColorGrid.EMPTY;
                // Bitmap drawables are sampled from their own bitmap and paint without rendering,
                // and a missing bitmap yields EMPTY.
                return BitmapBlur.blurBitmap$default(bitmap, 0, 0, true, bitmapDrawable.getPaint(), true, 30);
            }

            // A GradientDrawable, or a LayerDrawable whose non-mask layers are all gradients, is
            // flagged for the sampler.
            boolean onlyGradients = unwrapped instanceof GradientDrawable ||
                    (unwrapped instanceof LayerDrawable && isAllGradients((LayerDrawable) unwrapped));

            Intrinsics.checkNotNullExpressionValue(generalBitmap, "bitmapGeneral");
            ColorGrid grid = renderDrawableToBitmap(unwrapped, rect, generalBitmap, onlyGradients);

            // A 6x6 result without any SOLID cell is discarded as inconclusive.
            if (!grid.anyMatch(ColorPredicate.SOLID)) {
                grid = null;
            }
            // Retry at a higher resolution when the small sample is not conclusive
            if (grid == null) {
                Intrinsics.checkNotNullExpressionValue(fallbackBitmap, "bitmapGeneralFallback");
                // The 10x10 result is returned even when it also has no SOLID cell.
                grid = renderDrawableToBitmap(unwrapped, rect, fallbackBitmap, onlyGradients);
            }
            return grid;
        } finally {
            // Timing is added in finally so early returns and exceptions are counted too.
            PerfCounters.sampleNanos += System.nanoTime() - startNanos;
        }
    }

    /**
     * Layers with the mask id are skipped, so a LayerDrawable with no layers counts as all
     * gradients.
     */
    private static boolean isAllGradients(LayerDrawable layerDrawable) {
        int count = layerDrawable.getNumberOfLayers();
        for (int i = 0; i < count; i++) {
            if (layerDrawable.getId(i) != android.R.id.mask &&
                    !(layerDrawable.getDrawable(i) instanceof GradientDrawable)) {
                return false;
            }
        }
        return true;
    }

    public static ColorGrid renderDrawableToBitmap(Drawable drawable, Rect rect, Bitmap targetBitmap, boolean onlyGradients) {
        float bw = targetBitmap.getWidth(), bh = 1.0f;
        float rw = rect.width(), rh = rect.height();
        // Fit the rect's aspect ratio into the target bitmap, at least one pixel on each side
        if (rw > rh) {
            // For example, a 120x40 rect on a 6-wide bitmap gives a 6x2 area and scale 0.05 on
            // both axes.
            float fittedHeight = bw / rw * rh;
            if (!(fittedHeight < 1.0f)) bh = fittedHeight;
        } else {
            // For example, a 40x120 rect gives a 2x6 area, and a width below 1 is raised to 1.
            float fittedWidth = bw / rh * rw;
            bh = bw;
            bw = fittedWidth < 1.0f ? 1.0f : fittedWidth;
        }
        float sx = bw / rw;
        float sy = bh / rh;
        // Erase first so that pixels the drawable does not touch stay transparent.
        targetBitmap.eraseColor(0);
        // From API 26 the shared scratch canvas is reused and its state restored afterwards. Older
        // versions draw on a fresh Canvas.
        if (Build.VERSION.SDK_INT >= 26) {
            Canvas canvas = scratchCanvas;
            int saveCount = canvas.save();
            canvas.setBitmap(targetBitmap);
            canvas.scale(sx, sy);
            canvas.translate(-rect.left, -rect.top);
            drawable.draw(canvas);
            canvas.restoreToCount(saveCount);
        } else {
            Canvas canvas = new Canvas();
            canvas.setBitmap(targetBitmap);
            canvas.scale(sx, sy);
            canvas.translate(-rect.left, -rect.top);
            drawable.draw(canvas);
        }
        // The fitted size, truncated to int, is passed together with the bitmap.
        return BitmapBlur.blurBitmap$default(targetBitmap, (int) bw, (int) bh, false, null, onlyGradients, 102);
    }
}
