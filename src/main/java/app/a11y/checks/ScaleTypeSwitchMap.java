/*
 * Gives each ImageView.ScaleType a fixed number from 1 to 8, stored at the index of that
 * constant's ordinal, so the numbers stay stable whatever order the runtime enum uses. Slots for
 * constants not listed stay 0.
 */
package app.a11y.checks;

import android.widget.ImageView;

public abstract class ScaleTypeSwitchMap {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        int[] iArr = new int[ImageView.ScaleType.values().length];
        // Each entry has its own try, so a constant missing from the runtime enum raises
        // NoSuchFieldError only for its slot, which stays 0, and the class still loads.
        try {
            iArr[ImageView.ScaleType.MATRIX.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ImageView.ScaleType.FIT_XY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ImageView.ScaleType.FIT_START.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ImageView.ScaleType.FIT_CENTER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ImageView.ScaleType.FIT_END.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ImageView.ScaleType.CENTER.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ImageView.ScaleType.CENTER_CROP.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$android$widget$ImageView$ScaleType = iArr;
    }
}
