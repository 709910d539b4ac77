package app.a11y.checks;

import kb.d_2;

/**
 * AppCompat button bar, handled by the LinearLayoutMapper rules; only the matched class differs.
 */
public final class ButtonBarLayoutType extends LinearLayoutMapper {
    public final Class<?> buttonBarLayoutClass = d_2.V0("androidx.appcompat.widget.ButtonBarLayout");

    @Override
    public final Class<?> getViewClass() {
        return this.buttonBarLayoutClass;
    }
}
