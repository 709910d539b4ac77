/*
 * Immutable shape record of a wireframe. The constructor stores its arguments by reference and
 * only swaps null flags for an empty set. copy$default builds variants that always keep kind,
 * colors and radius.
 */
package model;

import android.graphics.Rect;

import app.overlay.ColorGrid;
import capture.TintEffect;

import java.util.Collection;
import java.util.Collections;

/**
 * One coloured shape of a wireframe: a kind, the colours sampled from what it draws, a corner
 * radius, its rect and optional flags and effect. Handlers build the rect in view coordinates;
 * ViewHandler.createNode moves it into capture coordinates.
 */
public final class DrawableItem {
    /** A filled rectangle, rounded by radius. */
    public static final int KIND_RECT = 1;
    /** A filled oval inside the rect. */
    public static final int KIND_OVAL = 2;
    /** One line of text. */
    public static final int KIND_TEXT = 3;

    public final int kind;
    public final ColorGrid colors;
    public final int radius;
    public final Rect bounds;
    /** Flags of the item (flags.ItemFlag values); never null. */
    public final Collection flags;
    public final TintEffect effect;
    /** The item stands for hidden content and is drawn as a mask. */
    public final boolean masked;

    public DrawableItem(int kind, ColorGrid colors, int radius, Rect bounds, Collection flags, TintEffect effect, boolean masked) {
        this.kind = kind;
        this.colors = colors;
        this.radius = radius;
        this.bounds = bounds;
        // Because of this swap, readers can iterate flags without a null check.
        this.flags = flags != null ? flags : Collections.emptySet();
        this.effect = effect;
        this.masked = masked;
    }

    /** The rect under its other name (Kotlin reads it as item.rect). */
    public Rect getRect() {
        // Returns the same Rect object the item holds, so changing the result changes the item.
        return bounds;
    }

    /**
     * A copy in which each argument whose mask bit is clear replaces the field: bit 3 bounds,
     * bit 4 flags, bit 5 effect, bit 6 masked. A set bit keeps the source value.
     */
    public static DrawableItem copy$default(DrawableItem src, Rect bounds, Collection flags, TintEffect effect, boolean masked, int mask) {
        // Example: mask 8 | 32 = 40 keeps the source bounds and effect and takes the given flags
        // and masked. Mask 0 replaces all four fields, and mask 120 reproduces the source. Null
        // flags with bit 4 clear still become an empty set.
        return new DrawableItem(src.kind, src.colors, src.radius,
                (mask & 8) != 0 ? src.bounds : bounds,
                (mask & 16) != 0 ? src.flags : flags,
                (mask & 32) != 0 ? src.effect : effect,
                (mask & 64) != 0 ? src.masked : masked);
    }

    @Override
    public String toString() {
        return "DrawableItem(kind=" + kind + ", colors=" + colors + ", radius=" + radius + ", bounds=" + bounds
                + ", flags=" + flags + ", effect=" + effect + ", masked=" + masked + ")";
    }
}
