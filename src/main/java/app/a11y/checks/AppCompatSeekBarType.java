/*
 * Points the seek-bar mapping at AppCompatSeekBar, looked up by name through Helpers.classOrNull;
 * everything else is inherited.
 */
package app.a11y.checks;

import common.Helpers;

public final class AppCompatSeekBarType extends SeekBarType {
    public final Class<?> appCompatSeekBarClass = Helpers.classOrNull("androidx.appcompat.widget.AppCompatSeekBar");

    @Override
    public final Class<?> getViewClass() {
        return this.appCompatSeekBarClass;
    }
}
