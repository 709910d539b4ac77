/*
 * Holds a width by height grid of int colors in one row-major array, so cell (row, column) is
 * colors[row * width + column]. Predicates run over the flat array, and iteration uses a read-only
 * MultiIterator of kind 0. Equality and hashing use the size plus the array contents.
 */
package app.overlay;

import com.google.android.gms.internal.play_billing.c4_2;

import java.util.Arrays;
import java.util.Iterator;


import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A 2D array of colors.
 */
public final class ColorGrid implements Iterable, KMappedMarker {
    public final int width;
    public final int height;
    public final int[] colors;

    public ColorGrid(int color) {
        this(1, 1, color);
    }

    public ColorGrid(int width, int height, int ...colors) {
        Intrinsics.checkNotNullParameter(colors, "colors");

        // A 2 by 3 grid needs exactly 6 colors; the array is stored as passed.
        if (colors.length != (height * width)) {
            throw new IllegalArgumentException("Wrong colors size");
        }

        this.width = width;
        this.height = height;
        this.colors = colors;
    }

    /**
     * Built from one color 0 through the one-color constructor, so it is a 1 by 1 grid, not a
     * zero-size one.
     */
    public static final ColorGrid EMPTY = new ColorGrid(0);

    /**
     * Tests whether any of the colors in the grid
     * match a given predicate.
     */
    public final boolean anyMatch(Function1 predicate) {
        int[] colors = this.colors;

        for (int color : colors) {
            // Stops at the first color the predicate accepts; an empty grid returns false.
            if ((Boolean) predicate.invoke(color)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Tests whether all colors in the grid match the shared color predicate.
     */
    public final boolean allMatch() {
        ColorPredicate predicate = ColorPredicate.ALL_MATCH;
        int[] colors = this.colors;

        for (int color : colors) {
            // Stops at the first rejected color; an empty grid returns true.
            if (!(Boolean) predicate.invoke(color)) {
                return false;
            }
        }

        return true;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj instanceof ColorGrid)) {

            ColorGrid other = (ColorGrid) obj;
            if (width == other.width) {
                if (height == other.height) {
                    if (Arrays.equals(colors, ((ColorGrid) obj).colors)) {
                        return true;
                    }
                }
            }
        }


        return false;
    }

    public int hashCode() {
        // For contents hash h, width 2 and height 3 this gives (h * 31 + 2) * 31 + 3, covering the
        // same three parts that equals compares.
        return (Arrays.hashCode(colors) * 31 + width) * 31 + height;
    }

    public Iterator iterator() {
        return new MultiIterator(this, 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');

        int i = 0;
        for (; i < height; i++) {
            sb.append('[');

            int j = 0;
            for (; j < width; j++) {
                // In a width-2 grid, row 1, column 0 reads index 2; each color is formatted by
                // c4_2.Y.
                sb.append(c4_2.Y(colors[(i * width) + j]));
                if (j != width - 1) {
                    sb.append(", ");
                }
            }

            sb.append(']');
            if (i != height - 1) {
                sb.append(", ");
            }
        }
        sb.append(']');

        return "Colors(width: " + width + ", height: " + height + ", colors: " + sb + ")";
    }
}
