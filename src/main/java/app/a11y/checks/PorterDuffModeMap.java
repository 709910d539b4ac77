package app.a11y.checks;

import android.graphics.PorterDuff;

/**
 * A lookup table indexed by PorterDuff.Mode ordinal. Case numbers run from 1 to 18 in the order
 * listed, and any mode not listed keeps 0.
 */
public abstract class PorterDuffModeMap {
    // Maps each PorterDuff.Mode ordinal to its switch case index
    public static final int[] $SwitchMap$android$graphics$PorterDuff$Mode;

    static {
        // Each entry is guarded on its own, so a mode missing at runtime leaves only its slot at 0
        // instead of failing class initialisation. The array is sized from the runtime enum, so
        // every ordinal present has a slot.
        int[] ordinalMap = new int[PorterDuff.Mode.values().length];
        try { ordinalMap[PorterDuff.Mode.CLEAR.ordinal()] = 1; } catch (NoSuchFieldError ignored) { }
        try { ordinalMap[PorterDuff.Mode.SRC.ordinal()] = 2; } catch (NoSuchFieldError ignored) { }
        try { ordinalMap[PorterDuff.Mode.DST.ordinal()] = 3; } catch (NoSuchFieldError ignored) { }
        try { ordinalMap[PorterDuff.Mode.SRC_OVER.ordinal()] = 4; } catch (NoSuchFieldError ignored) { }
        try { ordinalMap[PorterDuff.Mode.DST_OVER.ordinal()] = 5; } catch (NoSuchFieldError ignored) { }
        try { ordinalMap[PorterDuff.Mode.SRC_IN.ordinal()] = 6; } catch (NoSuchFieldError ignored) { }
        try { ordinalMap[PorterDuff.Mode.DST_IN.ordinal()] = 7; } catch (NoSuchFieldError ignored) { }
        try { ordinalMap[PorterDuff.Mode.SRC_OUT.ordinal()] = 8; } catch (NoSuchFieldError ignored) { }
        try { ordinalMap[PorterDuff.Mode.DST_OUT.ordinal()] = 9; } catch (NoSuchFieldError ignored) { }
        try { ordinalMap[PorterDuff.Mode.SRC_ATOP.ordinal()] = 10; } catch (NoSuchFieldError ignored) { }
        try { ordinalMap[PorterDuff.Mode.DST_ATOP.ordinal()] = 11; } catch (NoSuchFieldError ignored) { }
        try { ordinalMap[PorterDuff.Mode.XOR.ordinal()] = 12; } catch (NoSuchFieldError ignored) { }
        try { ordinalMap[PorterDuff.Mode.DARKEN.ordinal()] = 13; } catch (NoSuchFieldError ignored) { }
        try { ordinalMap[PorterDuff.Mode.LIGHTEN.ordinal()] = 14; } catch (NoSuchFieldError ignored) { }
        try { ordinalMap[PorterDuff.Mode.MULTIPLY.ordinal()] = 15; } catch (NoSuchFieldError ignored) { }
        try { ordinalMap[PorterDuff.Mode.SCREEN.ordinal()] = 16; } catch (NoSuchFieldError ignored) { }
        try { ordinalMap[PorterDuff.Mode.ADD.ordinal()] = 17; } catch (NoSuchFieldError ignored) { }
        try { ordinalMap[PorterDuff.Mode.OVERLAY.ordinal()] = 18; } catch (NoSuchFieldError ignored) { }
        $SwitchMap$android$graphics$PorterDuff$Mode = ordinalMap;
    }
}
