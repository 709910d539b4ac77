/*
 * Converts a drawable into one DrawableItem by sampling it with DrawableSampler and reading its
 * shape. isSupported decides whether a drawable's class belongs to one of the known families.
 * create expects bounds to be set on the drawable already, as CompoundButtonType and
 * ProgressBarMapper do before calling it. Both methods look through wrapping drawables with
 * DrawableSampler.unwrapDrawable before they inspect the shape.
 */
package app.a11y.checks;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import app.overlay.ColorPredicate;
import app.overlay.ColorGrid;
import model.DrawableItem;

/**
 * Turns a drawable into a DrawableItem: its current bounds (drawable coordinates, which callers
 * move into view coordinates) and the colours sampled from what it draws there.
 */
public abstract class DrawableItemFactory {

    /**
     * The item of the drawable, or null when it has empty bounds or draws nothing reportable.
     * extra is reserved; callers pass null.
     */
    public static DrawableItem create(Drawable drawable, Object extra) {
        if (drawable == null) {
            return null;
        }
        Rect bounds = drawable.getBounds();
        if (bounds.isEmpty()) {
            return null;
        }
        ColorGrid colors = DrawableSampler.sampleDrawableColor(drawable, bounds);
        // When no sampled colour passes REPORTABLE, the drawable is dropped even though it has
        // bounds.
        if (!colors.anyMatch(ColorPredicate.REPORTABLE)) {
            return null;
        }
        Drawable shape = DrawableSampler.unwrapDrawable(drawable);
        // Anything other than a GradientDrawable is reported as a plain rectangle with corner
        // radius 0.
        int kind = DrawableItem.KIND_RECT;
        int radius = 0;
        if (shape instanceof GradientDrawable) {
            GradientDrawable gradient = (GradientDrawable) shape;
            // getShape and getCornerRadius exist only from API 24, so on older devices even ovals
            // stay rectangles with radius 0.
            if (Build.VERSION.SDK_INT >= 24) {
                kind = gradient.getShape() == GradientDrawable.OVAL ? DrawableItem.KIND_OVAL : DrawableItem.KIND_RECT;
                // The radius is truncated, so 7.9 becomes 7; per-corner radii are not read.
                radius = (int) gradient.getCornerRadius();
            }
        }
        // The bounds are copied, so a later setBounds on the drawable does not move the item.
        return new DrawableItem(kind, colors, radius, new Rect(bounds), null, null, false);
    }

    /**
     * Whether the drawable (after unwrapping containers and wrappers) is one whose drawing the
     * sampler can stand for: a platform, androidx or Material drawable; a layer drawable when
     * each of its layers is.
     */
    public static boolean isSupported(Drawable drawable) {
        Drawable shape = DrawableSampler.unwrapDrawable(drawable);
        if (shape == null) {
            // When nothing is left after unwrapping, the drawable counts as supported.
            return true;
        }
        // A layer drawable is judged by its layers, recursively. One unknown layer rejects the
        // whole stack, and a stack with no layers passes.
        if (shape instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) shape;
            for (int i = 0; i < layers.getNumberOfLayers(); i++) {
                if (!isSupported(layers.getDrawable(i))) {
                    return false;
                }
            }
            return true;
        }
        // The test is the class name's package prefix, so a subclass declared in another package
        // is rejected even when it extends a platform drawable.
        String name = shape.getClass().getName();
        return name.startsWith("android.graphics.drawable.") || name.startsWith("androidx.")
                || name.startsWith("com.google.android.material.");
    }
}
