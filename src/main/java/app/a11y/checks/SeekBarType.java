package app.a11y.checks;

import android.widget.SeekBar;

/**
 * Matches plain SeekBar views; all other behaviour comes from AbsSeekBarType.
 */
public class SeekBarType extends AbsSeekBarType {

    public final Class<?> seekBarClass = SeekBar.class;

    @Override
    public Class<?> getViewClass() {
        return seekBarClass;
    }
}
