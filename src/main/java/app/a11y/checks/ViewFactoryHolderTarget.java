/*
 * Reuses AndroidViewHolderMapper for one more view class, overriding only the class it matches and
 * the node type.
 */
package app.a11y.checks;

import android.view.View;

import common.Helpers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Targets the Compose ViewFactoryHolder through viewFactoryHolderClass. getNodeType always returns 1.
 */
public final class ViewFactoryHolderTarget extends AndroidViewHolderMapper {
    public final Class<?> viewFactoryHolderClass = Helpers.classOrNull("androidx.compose.ui.viewinterop.ViewFactoryHolder");

    @Override
    public final Class getViewClass() {
        return this.viewFactoryHolderClass;
    }

    @Override
    public final int getNodeType(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view is only checked for null and does not affect the result.
        return 1;
    }
}
