package app.a11y.checks;

/**
 * Matches the platform ButtonBarLayout and reuses the linear layout mapping.
 */
public final class ButtonBarLayoutType2 extends LinearLayoutMapper {

    public final Class<?> buttonBarLayoutClass = kb.d_2.V0("com.android.internal.widget.ButtonBarLayout");

    @Override
    public final Class<?> getViewClass() {
        return buttonBarLayoutClass;
    }
}
