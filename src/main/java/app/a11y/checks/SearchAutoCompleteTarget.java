/*
 * Applies TextViewShape handling to the class resolved from the appcompat
 * SearchView$SearchAutoComplete name.
 */
package app.a11y.checks;

import common.Helpers;

public final class SearchAutoCompleteTarget extends TextViewShape {
    public final Class<?> viewClass = Helpers.classOrNull("androidx.appcompat.widget.SearchView$SearchAutoComplete");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
