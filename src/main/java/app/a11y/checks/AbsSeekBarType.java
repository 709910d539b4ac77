/*
 * Maps seek-bar views for the snapshot by keeping the items the progress-bar mapping collects and
 * adding one item for the thumb drawable, moved into view coordinates. Every view gets node type 1
 * and no wireframe type.
 */
package app.a11y.checks;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsSeekBar;

import java.util.ArrayList;

import common.Helpers;

import model.DrawableItem;
import wireframe.ViewType;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public class AbsSeekBarType extends ProgressBarMapper {
    public final Class<?> absSeekBarClass = AbsSeekBar.class;

    @Override
    public final int getNodeType(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return 1;
    }

    @Override
    public Class<?> getViewClass() {
        return this.absSeekBarClass;
    }

    @Override
    public void collectBounds(View view, ArrayList<DrawableItem> items) {
        Object thumb;
        Intrinsics.checkNotNullParameter(view, "view");
        super.collectBounds(view, items);
        // Views that are not AbsSeekBar keep only the parent's items.
        if (!(view instanceof AbsSeekBar)) {
            return;
        }
        AbsSeekBar absSeekBar = (AbsSeekBar) view;
        // Any throwable from getThumb becomes a kotlin Result failure, which the next check turns
        // into null, so no thumb item is added.
        try {
            thumb = absSeekBar.getThumb();
        } catch (Throwable th) {
            thumb = ResultKt.createFailure(th);
        }
        if (thumb instanceof Result.Failure) {
            thumb = null;
        }
        Drawable drawable = (Drawable) thumb;
        DrawableItem thumbItem = drawable != null ? DrawableItemFactory.create(drawable, null) : null;
        if (thumbItem != null) {
            Rect rect = thumbItem.bounds;
            if (rect != null) {
                // Thumb bounds are relative to the track area, so they move right by the left
                // padding minus the thumb offset and down by the top padding; paddingLeft 16 with
                // thumbOffset 8 shifts the thumb 8 px right.
                rect.offset(((AbsSeekBar) view).getPaddingLeft() - ((AbsSeekBar) view).getThumbOffset(), ((AbsSeekBar) view).getPaddingTop());
            }
        }
        Helpers.addIfNotNull(thumbItem, items);
    }

    @Override
    public final ViewType getType(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Returns null for every view, so no wireframe type is assigned here.
        return null;
    }
}
