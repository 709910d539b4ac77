package app.a11y.checks;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.ComposeView;

import app.interop.LambdaDispatch;
import app.replay.draw.ModifiedView;
import app.replay.draw.ViewHolder;
import app.replay.draw.WireframeBuilder;

import java.util.ArrayList;

import view.snapshot.ViewGroupSnapshotBuilder;

import wireframe.WireframeNode;
import common.Helpers;

/**
 * Matches ComposeView, with snapshot building taken from ViewGroupSnapshotBuilder.
 * Its children are the frames it draws into a WireframeBuilder: each closed Compose element, and
 * each embedded view described like any other view, at its place.
 */
public final class ComposeViewType extends ViewGroupSnapshotBuilder {

    public final Class<?> composeViewClass = Helpers.classOrNull("androidx.compose.ui.platform.ComposeView");

    @Override
    public final Class<?> getViewClass() {
        return composeViewClass;
    }

    /** Its children come from the frames it draws, so the group walk (type 1) is skipped; an empty one stays 2. */
    @Override // view.snapshot.ViewGroupSnapshotBuilder
    public final int getNodeType(View view) {
        return super.getNodeType(view) == 2 ? 2 : 0;
    }

    @Override // view.snapshot.ViewGroupSnapshotBuilder
    public final WireframeNode createNode(View view, Rect viewRect, Rect clipRect, float parentScaleX, float parentScaleY, ExtractViewFunction extractViewFunction, FragmentTypeFunction fragmentTypeFunction) {
        WireframeNode node = super.createNode(view, viewRect, clipRect, parentScaleX, parentScaleY, extractViewFunction, fragmentTypeFunction);
        // Overscroll edge effects are wrapped first, so that they draw nothing into the capture.
        wrapOverscroll(((ComposeView) view).root, new LambdaDispatch(3, null, view.getContext()));
        float scaleX = parentScaleX * Math.abs(view.getScaleX());
        float scaleY = parentScaleY * Math.abs(view.getScaleY());
        WireframeBuilder builder = new WireframeBuilder();
        builder.translate(viewRect.left, viewRect.top);
        builder.scale(scaleX, scaleY);
        view.draw(builder);
        // An element still open (skeletons drawn after the last element) is closed too.
        while (!builder.elementStack.isEmpty()) {
            builder.endElement();
        }
        ArrayList children = new ArrayList();
        for (Object frame : builder.getFrames()) {
            if (frame instanceof ViewHolder) {
                children.add(((ViewHolder) frame).view);
            } else {
                View child = ((ModifiedView) frame).view;
                Rect childRect = new Rect(0, 0, child.getWidth(), child.getHeight());
                ((ViewGroup) view).offsetDescendantRectToMyCoords(child, childRect);
                Helpers.scaleRect(childRect, scaleX, scaleY);
                childRect.offset(viewRect.left, viewRect.top);
                children.add(extractViewFunction.invoke(child, childRect, clipRect, scaleX, scaleY));
            }
        }
        // Only the children are set: the frames stand for the views a group walk would find.
        return WireframeNode.copy(node, null, null, null, children.isEmpty() ? null : children, false, null, 31743);
    }

    /** Runs the overscroll wrap (LambdaDispatch's last branch) over every modifier element of the nodes. */
    private static void wrapOverscroll(LayoutNode node, LambdaDispatch wrap) {
        for (Object element : node.modifiers) {
            if (element instanceof y0.l_2) {
                wrap.invoke(element);
            }
        }
        for (LayoutNode child : node.children) {
            wrapOverscroll(child, wrap);
        }
    }
}
