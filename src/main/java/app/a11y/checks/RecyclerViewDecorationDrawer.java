/*
 * Extends the view-group snapshot for RecyclerView so that its item decorations appear among the
 * recorded draw operations. Both recording methods first let the base class add its own
 * operations. They then read the decoration list and state from the RecyclerView's private fields
 * by name. Each decoration runs against one shared RecordingCanvas, whose items are appended to
 * the caller's list and cleared before the next decoration.
 */
package app.a11y.checks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import common.Helpers;
import util.PerfCounters;
import view.snapshot.ViewGroupSnapshotBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds a RecyclerView's item decorations to the snapshot draw ops. collectBounds records onDraw and
 * drawOver records onDrawOver.
 */
public class RecyclerViewDecorationDrawer extends ViewGroupSnapshotBuilder {
    /**
     * Shared by every decoration and both passes. It is emptied after each decoration and again in
     * finally, so no items carry over into a later call, even after an exception.
     */
    public final RecordingCanvas drawCanvas;
    public final Class<?> recyclerViewClass;

    public RecyclerViewDecorationDrawer() {
        super();
        this.drawCanvas = new RecordingCanvas();
        this.recyclerViewClass = Helpers.classOrNull("androidx.recyclerview.widget.RecyclerView");
    }

    @Override
    public final void drawOver(View view, ArrayList drawOps) {
        RecyclerView.State state;
        Intrinsics.checkNotNullParameter(view, "view");
        // Calling super first puts the base operations ahead of any decoration operations in
        // drawOps.
        super.drawOver(view, drawOps);
        // A view that is not a RecyclerView gets only the base operations.
        if (!(view instanceof RecyclerView)) {
            return;
        }
        final RecyclerView rv = (RecyclerView) view;
        try {
            ArrayList mItemDecorations = (ArrayList) PerfCounters.readField(rv, "mItemDecorations");
            // If either field is null, decorations are skipped; the state is required because it
            // is passed to every decoration call.
            if (mItemDecorations == null || (state = (RecyclerView.State) PerfCounters.readField(rv, "mState")) == null) {
                return;
            }
            Iterator iterator = mItemDecorations.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "item");
                final RecyclerView.ItemDecoration decoration = (RecyclerView.ItemDecoration) next;
                RecordingCanvas canvas = this.drawCanvas;
                OnDrawOverFunction.INSTANCE.invoke(decoration, canvas, rv, state);
                // Appends this decoration's records in order, so decorations keep their list order
                // in drawOps.
                CollectionsKt.toCollection(canvas.items, drawOps);
                canvas.items.clear();
            }
        }
        catch (Exception e) {
            // Any exception is printed and swallowed; operations appended before it stay in
            // drawOps.
            e.printStackTrace();
        } finally {
            this.drawCanvas.items.clear();
        }
    }

    @Override
    public Class getViewClass() {
        return this.recyclerViewClass;
    }

    @Override
    public final int getNodeType(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Every view handled here reports node type 1, whatever its contents.
        return 1;
    }

    @Override
    public final void collectBounds(View view, ArrayList drawOps) {
        RecyclerView.State state;
        Intrinsics.checkNotNullParameter(view, "view");
        // Follows the same steps as drawOver; only the base call and the decoration function
        // differ.
        super.collectBounds(view, drawOps);
        if (!(view instanceof RecyclerView)) {
            return;
        }
        final RecyclerView rv = (RecyclerView) view;
        try {
            ArrayList mItemDecorations = (ArrayList) PerfCounters.readField(rv, "mItemDecorations");
            if (mItemDecorations == null || (state = (RecyclerView.State) PerfCounters.readField(rv, "mState")) == null) {
                return;
            }
            Iterator iterator = mItemDecorations.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "item");
                final RecyclerView.ItemDecoration decoration = (RecyclerView.ItemDecoration) next;
                RecordingCanvas canvas = this.drawCanvas;
                OnDrawFunction.INSTANCE.invoke(decoration, canvas, rv, state);
                CollectionsKt.toCollection(canvas.items, drawOps);
                canvas.items.clear();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.drawCanvas.items.clear();
        }
    }
}
