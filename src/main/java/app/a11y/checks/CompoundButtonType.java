/*
 * Adds an item for the button's drawable to CompoundButton's text mapping. collectBounds first
 * gathers the TextView items. It then works out where the button graphic lies inside the view from
 * its intrinsic size, vertical gravity and layout direction, and sets that as the drawable's
 * bounds. DrawableItemFactory turns the drawable into an item, which is added only when it is not
 * null.
 */
package app.a11y.checks;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;

import model.DrawableItem;
import kotlin.jvm.internal.Intrinsics;
import common.Helpers;

/**
 * CompoundButton mapping: the TextView items, then the button drawable (check mark, radio
 * circle), placed as the button draws it: at the start edge, by the vertical gravity.
 */
public class CompoundButtonType extends TextViewShape {
    public final Class<?> compoundButtonClass = CompoundButton.class;

    @Override
    public Class getViewClass() {
        return this.compoundButtonClass;
    }

    @Override
    public void collectBounds(View view, ArrayList<DrawableItem> items) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.collectBounds(view, items);
        // getButtonDrawable exists only from API 23, so older devices report just the text items.
        if (!(view instanceof CompoundButton) || Build.VERSION.SDK_INT < 23) {
            return;
        }
        CompoundButton button = (CompoundButton) view;
        Drawable drawable = button.getButtonDrawable();
        if (drawable == null) {
            return;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        int verticalGravity = button.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        // Example: a 48-pixel-high button with a 32-pixel drawable gives top 8 under
        // CENTER_VERTICAL and 16 under BOTTOM. Any other vertical gravity, such as TOP, gives 0.
        int top = verticalGravity == Gravity.CENTER_VERTICAL ? (button.getHeight() - height) / 2
                : verticalGravity == Gravity.BOTTOM ? button.getHeight() - height : 0;
        boolean rtl = button.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // In right-to-left layouts the graphic sits at the right edge, so left is the view width
        // minus the drawable width.
        int left = rtl ? button.getWidth() - width : 0;
        // This changes the drawable's own bounds, which create reads; the coordinates are the
        // view's own.
        drawable.setBounds(left, top, left + width, top + height);
        Helpers.addIfNotNull(DrawableItemFactory.create(drawable, null), items);
    }
}
