package app.a11y.checks;

import kb.d_2;

/**
 * Matches AppCompatSeekBar; all handling comes from SeekBarType.
 */
public final class AppCompatSeekBarType extends SeekBarType {
    public final Class<?> appCompatSeekBarClass = d_2.V0("androidx.appcompat.widget.AppCompatSeekBar");

    @Override
    public final Class<?> getViewClass() {
        return this.appCompatSeekBarClass;
    }
}
