package app.a11y.checks;

import kb.d_2;

/**
 * Targets androidx.appcompat SearchView$SearchAutoComplete through the class held in viewClass.
 */
public final class SearchAutoCompleteTarget extends TextViewShape {
    public final Class<?> viewClass = d_2.V0("androidx.appcompat.widget.SearchView$SearchAutoComplete");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
