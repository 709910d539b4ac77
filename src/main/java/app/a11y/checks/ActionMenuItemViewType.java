package app.a11y.checks;

import common.Helpers;

/**
 * Matches ActionMenuItemView and reuses the text handling from AppCompatTextViewType.
 */
public final class ActionMenuItemViewType extends AppCompatTextViewType {

    public final Class<?> actionMenuItemViewClass = Helpers.classOrNull("androidx.appcompat.view.menu.ActionMenuItemView");

    @Override
    public final Class<?> getViewClass() {
        return actionMenuItemViewClass;
    }
}
