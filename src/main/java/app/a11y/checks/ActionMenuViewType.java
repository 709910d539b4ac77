package app.a11y.checks;

import common.Helpers;

/**
 * Matches ActionMenuView and reuses the linear layout mapping of its parent.
 */
public final class ActionMenuViewType extends LinearLayoutMapper {

    public final Class<?> actionMenuViewClass = Helpers.classOrNull("android.widget.ActionMenuView");

    @Override
    public final Class<?> getViewClass() {
        return actionMenuViewClass;
    }
}
