/*
 * Builds two lookup tables from the ordinals of Region.Op and Paint.Align to fixed case numbers
 * starting at 1, so a switch can branch on those numbers. Any constant not listed keeps 0.
 */
package app.a11y.checks;

import android.graphics.Paint;
import android.graphics.Region;

public abstract class RegionAlignSwitchMaps {
    public static final int[] $SwitchMap$android$graphics$Region$Op;
    public static final int[] $SwitchMap$android$graphics$Paint$Align;

    static {
        int[] regionOps = new int[Region.Op.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is caught so that its slot
        // stays 0. Unlisted ops such as UNION also stay 0.
        try {
            regionOps[Region.Op.INTERSECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            regionOps[Region.Op.DIFFERENCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Region$Op = regionOps;
        int[] aligns = new int[Paint.Align.values().length];
        try {
            aligns[Paint.Align.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            aligns[Paint.Align.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            aligns[Paint.Align.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Paint$Align = aligns;
    }
}
