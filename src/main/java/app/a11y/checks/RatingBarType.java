/*
 * Maps RatingBar views. Its collectBounds skips the seek-bar parent entirely, so no thumb item is
 * added. It adds an item for the background, then, for a RatingBar, one for the progress drawable
 * moved by the view's padding.
 */
package app.a11y.checks;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RatingBar;

import java.util.ArrayList;

import common.Helpers;

import model.DrawableItem;
import kotlin.jvm.internal.Intrinsics;

public class RatingBarType extends AbsSeekBarType {
    public final Class<?> ratingBarClass = RatingBar.class;

    @Override
    public Class<?> getViewClass() {
        return this.ratingBarClass;
    }

    @Override
    public final void collectBounds(View view, ArrayList<DrawableItem> items) {
        DrawableItem bg;
        Intrinsics.checkNotNullParameter(view, "view");
        // The background item is added for any view, before the RatingBar check.
        Drawable background = view.getBackground();
        if (background != null) {
            bg = DrawableItemFactory.create(background, null);
        } else {
            bg = null;
        }
        Helpers.addIfNotNull(bg, items);
        if (!(view instanceof RatingBar)) {
            return;
        }
        Drawable progressDrawable = ((RatingBar) view).getProgressDrawable();
        if (progressDrawable != null) {
            DrawableItem track = DrawableItemFactory.create(progressDrawable, null);
            if (track != null) {
                // Progress drawable bounds are relative to the padded area, so the padding moves
                // them into view coordinates.
                track.bounds.offset(((RatingBar) view).getPaddingLeft(), ((RatingBar) view).getPaddingTop());
                Helpers.addIfNotNull(track, items);
            }
        }
    }
}
