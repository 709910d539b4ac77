package app.a11y.checks;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;

import model.DrawableItem;
import kotlin.jvm.internal.Intrinsics;
import common.Helpers;

/**
 * AppCompat SwitchCompat mapping: the compound button items, then the track and the thumb, which
 * the switch lays out in view coordinates.
 */
public class SwitchCompatMapper extends CompoundButtonType {
    public final Class<?> switchCompatClass = Helpers.classOrNull("androidx.appcompat.widget.SwitchCompat");

    @Override
    public Class getViewClass() {
        return this.switchCompatClass;
    }

    @Override
    public void collectBounds(View view, ArrayList<DrawableItem> items) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.collectBounds(view, items);
        Class<?> cls = this.switchCompatClass;
        if (cls == null || !cls.isInstance(view)) {
            return;
        }
        Helpers.addIfNotNull(DrawableItemFactory.create(drawable(view, "getTrackDrawable"), null), items);
        Helpers.addIfNotNull(DrawableItemFactory.create(drawable(view, "getThumbDrawable"), null), items);
    }

    /** The drawable a getter of the switch returns, or null when the call fails. */
    private static Drawable drawable(View view, String getter) {
        try {
            return (Drawable) view.getClass().getMethod(getter).invoke(view);
        } catch (Exception e) {
            return null;
        }
    }
}
