package app.a11y.checks;

/**
 * Matches ActionMenuView and reuses the linear layout mapping of its parent.
 */
public final class ActionMenuViewType extends LinearLayoutMapper {

    public final Class<?> actionMenuViewClass = kb.d_2.V0("android.widget.ActionMenuView");

    @Override
    public final Class<?> getViewClass() {
        return actionMenuViewClass;
    }
}
