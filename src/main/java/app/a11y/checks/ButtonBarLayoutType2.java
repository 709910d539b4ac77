package app.a11y.checks;

import common.Helpers;

/**
 * Matches the platform ButtonBarLayout and reuses the linear layout mapping.
 */
public final class ButtonBarLayoutType2 extends LinearLayoutMapper {

    public final Class<?> buttonBarLayoutClass = Helpers.classOrNull("com.android.internal.widget.ButtonBarLayout");

    @Override
    public final Class<?> getViewClass() {
        return buttonBarLayoutClass;
    }
}
