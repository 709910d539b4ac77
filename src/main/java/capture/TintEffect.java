/*
 * A value type for a shadow tone: equality and hash both come from tone alone, so two instances
 * with the same tone match as map keys or set members.
 */
package capture;

/**
 * Marks a drawable item as shaded: tone 1 is a light shadow, tone 2 a dark one (the tones of
 * PaintUtils2.getShadowLayerTone).
 */
public final class TintEffect {
    public final int tone;

    public TintEffect(int tone) {
        this.tone = tone;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TintEffect && ((TintEffect) other).tone == tone;
    }

    @Override
    public int hashCode() {
        return tone;
    }

    @Override
    public String toString() {
        return "TintEffect(tone=" + tone + ")";
    }
}
