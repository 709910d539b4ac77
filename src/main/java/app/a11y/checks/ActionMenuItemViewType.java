package app.a11y.checks;

/**
 * Matches ActionMenuItemView and reuses the text handling from AppCompatTextViewType.
 */
public final class ActionMenuItemViewType extends AppCompatTextViewType {

    public final Class<?> actionMenuItemViewClass = kb.d_2.V0("androidx.appcompat.view.menu.ActionMenuItemView");

    @Override
    public final Class<?> getViewClass() {
        return actionMenuItemViewClass;
    }
}
