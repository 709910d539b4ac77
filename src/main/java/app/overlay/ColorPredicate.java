/*
 * A Function1 over ARGB ints that answers by the alpha byte alone; the shared instances serve the
 * two kinds.
 */
package app.overlay;

import kotlin.jvm.functions.Function1;

/**
 * Tests of one ARGB colour of a ColorGrid. Kind 0 accepts a fully opaque colour, kind 1 any colour
 * that is not fully transparent.
 */
public final class ColorPredicate implements Function1 {
    public static final ColorPredicate SOLID = new ColorPredicate(0);
    public static final ColorPredicate REPORTABLE = new ColorPredicate(1);
    /** Used by ColorGrid.allMatch: every cell opaque, as a solid fill is. */
    public static final ColorPredicate ALL_MATCH = SOLID;

    public final int kind;

    public ColorPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object color) {
        // The unsigned shift leaves only the top byte, so 0x80FF0000 gives 0x80, which passes kind
        // 1 but not kind 0.
        int alpha = ((Integer) color) >>> 24;
        return kind == 0 ? alpha == 0xFF : alpha != 0;
    }
}
