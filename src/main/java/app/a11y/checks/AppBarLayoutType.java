package app.a11y.checks;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import model.DrawableItem;
import util.PerfCounters;

import java.util.ArrayList;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import common.Helpers;

public final class AppBarLayoutType extends LinearLayoutMapper {

    public final Class<?> appBarLayoutClass = Helpers.classOrNull("com.google.android.material.appbar.AppBarLayout");

    @Override
    public final void drawOver(View view, ArrayList<DrawableItem> drawItems) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The superclass items are added first, even for views that are not AppBarLayout
        // instances.
        super.drawOver(view, drawItems);
        if (!(view instanceof AppBarLayout)) {
            return;
        }
        AppBarLayout appBarLayout = (AppBarLayout) view;
        try {
            Object attempt;
            try {
                attempt = appBarLayout.getStatusBarForeground();
            } catch (Throwable th) {
                attempt = ResultKt.createFailure(th);
            }
            Drawable drawable = (Drawable) (attempt instanceof Result.Failure ? null : attempt);
            if (drawable == null) {
                return;
            }
            // The layout's current scroll offset is read by property name
            Integer currentOffset = (Integer) PerfCounters.readProperty(appBarLayout, "currentOffset");
            if (currentOffset == null) {
                // A missing property is raised here and then only printed by the catch below.
                throw new IllegalStateException("Property 'AppBarLayout.currentOffset' not found");
            }
            int offset = currentOffset;
            DrawableItem item = DrawableItemFactory.create(drawable, null);
            if (item == null) {
                return;
            }
            // Shift the bounds up by the current offset; an offset of 40 moves them 40 px up.
            item.bounds.offset(0, -offset);
            drawItems.add(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Class<?> getViewClass() {
        return appBarLayoutClass;
    }
}
