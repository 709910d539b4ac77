/*
 * Reuses TextViewShape's text items for AppCompatButton. The class is looked up by name when the
 * mapper is constructed, and only getViewClass differs.
 */
package app.a11y.checks;

import common.Helpers;

/**
 * AppCompatButton mapping: the text items of TextViewShape.
 */
public class AppCompatButtonMapper extends TextViewShape {
    public final Class<?> appCompatButtonClass = Helpers.classOrNull("androidx.appcompat.widget.AppCompatButton");

    @Override
    public Class getViewClass() {
        return this.appCompatButtonClass;
    }
}
