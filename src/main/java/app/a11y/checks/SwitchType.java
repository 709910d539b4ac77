/*
 * Maps Switch views. After the compound-button items from the parent, it adds an item for the
 * track drawable and then one for the thumb, so the thumb follows the track. A missing drawable or
 * a null item from the factory adds nothing.
 */
package app.a11y.checks;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Switch;

import java.util.ArrayList;

import common.Helpers;

import model.DrawableItem;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchType extends CompoundButtonType {
    @Override
    public final Class<?> getViewClass() {
        return Switch.class;
    }

    @Override
    public final void collectBounds(View view, ArrayList<DrawableItem> items) {
        Drawable thumbDrawable;
        Intrinsics.checkNotNullParameter(view, "view");
        super.collectBounds(view, items);
        if (!(view instanceof Switch)) {
            return;
        }
        Drawable trackDrawable = ((Switch) view).getTrackDrawable();
        DrawableItem item = trackDrawable != null ? DrawableItemFactory.create(trackDrawable, null) : null;
        Helpers.addIfNotNull(item, items);
        thumbDrawable = ((Switch) view).getThumbDrawable();
        if (thumbDrawable != null) {
            item = DrawableItemFactory.create(thumbDrawable, null);
        } else {
            item = null;
        }
        Helpers.addIfNotNull(item, items);
    }
}
