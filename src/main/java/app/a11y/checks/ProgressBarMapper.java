/*
 * Adds the visible bar graphic of a ProgressBar to the items ViewHandler collects for any view.
 * The bar draws its drawable inside its padding, so collectBounds shifts the item by the left and
 * top padding to put it in view coordinates.
 */
package app.a11y.checks;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;

import model.DrawableItem;
import view.snapshot.ViewHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * ProgressBar mapping: the background, then the drawable the bar currently shows (progress or
 * indeterminate), which it draws inside its padding.
 */
public class ProgressBarMapper extends ViewHandler {
    public final Class<?> progressBarClass = ProgressBar.class;

    @Override
    public Class getViewClass() {
        return this.progressBarClass;
    }

    @Override
    public void collectBounds(View view, ArrayList<DrawableItem> items) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.collectBounds(view, items);
        if (!(view instanceof ProgressBar)) {
            return;
        }
        ProgressBar bar = (ProgressBar) view;
        // getCurrentDrawable exists only from API 29; before that, the same choice is made from
        // isIndeterminate.
        Drawable drawable = Build.VERSION.SDK_INT >= 29 ? bar.getCurrentDrawable()
                : (bar.isIndeterminate() ? bar.getIndeterminateDrawable() : bar.getProgressDrawable());
        // When the bar has no drawable, or its drawable gives no item, only the items collected by
        // super remain.
        DrawableItem item = drawable != null ? DrawableItemFactory.create(drawable, null) : null;
        if (item != null) {
            // Example: padding left 16 and top 4 move bounds (0,0,200,8) to (16,4,216,12).
            item.bounds.offset(bar.getPaddingLeft(), bar.getPaddingTop());
            items.add(item);
        }
    }
}
