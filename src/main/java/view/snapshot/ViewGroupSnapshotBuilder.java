/*
 * Extends the base wireframe node for a ViewGroup with an optional type taken from a view tag and
 * a list of child nodes sorted by z. The group's content area (padding removed when it clips to
 * padding, then intersected with clipRect) bounds the walk over children. Each drawable child gets
 * bounds scaled by the accumulated scale and by its own scale around its pivot, then moved to
 * absolute coordinates less the scroll offset. A child is kept only if it meets clipRect. Kept
 * children are built through createChildNode and inserted in ascending z.
 */
package view.snapshot;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import app.a11y.checks.ExtractViewFunction;
import app.a11y.checks.FragmentTypeFunction;
import app.a11y.checks.VisibilityTransitionListener;

import java.util.ArrayList;

import ordering.ZOrderedChildren;

import tags.TagKeys;

import wireframe.ViewType;
import wireframe.WireframeNode;
import kotlin.jvm.internal.Intrinsics;
import common.Helpers;

public class ViewGroupSnapshotBuilder extends ViewHandler {
    /**
     * Shared by every instance and looked up from the first group's context; a null lookup is
     * retried on the next call.
     */
    public static Integer cachedTagKey;

    @Override // view.snapshot.ViewHandler
    public WireframeNode createNode(View view, Rect viewRect, Rect clipRect, float parentScaleX, float parentScaleY, ExtractViewFunction extractViewFunction, FragmentTypeFunction fragmentTypeFunction) {
        ViewType taggedType;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewRect, "viewRect");
        Intrinsics.checkNotNullParameter(clipRect, "clipRect");
        WireframeNode node = super.createNode(view, viewRect, clipRect, parentScaleX, parentScaleY, extractViewFunction, fragmentTypeFunction);
        // Views that are not groups keep the base node, with no child walk.
        if (!(view instanceof ViewGroup)) {
            return node;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        watchTransitions(viewGroup);
        if (cachedTagKey == null) {
            Context context = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            cachedTagKey = TagKeys.tagKeyId(context);
        }
        Integer tagKey = cachedTagKey;
        Object tag = tagKey != null ? viewGroup.getTag(tagKey.intValue()) : null;
        ViewType viewType = node.viewType;
        // The override applies only when the tag exists and fragmentTypeFunction maps its class to
        // a non-null type.
        if (tag != null && (taggedType = fragmentTypeFunction.invoke(tag.getClass())) != null) {
            viewType = taggedType;
        }
        ArrayList childNodes = null;
        // In this class getNodeType is 1 whenever the group has children, so the walk runs. A
        // subclass returning another value skips the children.
        if (viewGroup.getChildCount() > 0 && getNodeType(view) == 1) {
            Rect contentRect = new Rect(viewRect);
            Boolean clipToPadding = viewGroup.getClipToPadding();
            // Padding is removed only when the group clips to padding. For example, viewRect
            // (0,0,100,200) with padding 10 on each side gives (10,10,90,190).
            if (clipToPadding != null ? clipToPadding.booleanValue() : true) {
                contentRect.left += viewGroup.getPaddingLeft();
                contentRect.top = viewGroup.getPaddingTop() + contentRect.top;
                contentRect.right -= viewGroup.getPaddingRight();
                contentRect.bottom -= viewGroup.getPaddingBottom();
            }
            // intersect shrinks contentRect to its overlap with clipRect. With no overlap, no
            // children are collected and childNodes stays null.
            if (contentRect.intersect(clipRect)) {
                // This class always shifts children by node.scrollOffset; a subclass returning
                // false from shouldClipChild leaves them unshifted.
                Point point = shouldClipChild(view) ? node.scrollOffset : null;
                ZOrderedChildren children = new ZOrderedChildren(viewGroup.getChildCount());
                // The group's own scale times the accumulated parent scale, passed on so that
                // deeper children carry every ancestor's scale.
                float scaleX = viewGroup.getScaleX() * parentScaleX;
                float scaleY = viewGroup.getScaleY() * parentScaleY;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = viewGroup.getChildAt(i);
                    // Only children that are visible or pass the Helpers.isRunningVisibilityAnimation check, have nonzero
                    // alpha, and fail the Helpers.isLibraryView check are snapshotted.
                    if ((childAt.getVisibility() == View.VISIBLE || Helpers.isRunningVisibilityAnimation(childAt)) && childAt.getAlpha() != 0.0f && !Helpers.isLibraryView(childAt)) {
                        // Math.rint rounds halves to even, so getX 10.5 at scale 1 gives 10.
                        int pivotX = (int) ((float) Math.rint(childAt.getPivotX() * scaleX));
                        int pivotY = (int) ((float) Math.rint(childAt.getPivotY() * scaleY));
                        int childX = (int) ((float) Math.rint(childAt.getX() * scaleX));
                        int childY = (int) ((float) Math.rint(childAt.getY() * scaleY));
                        Rect childRect = new Rect(0, 0, childAt.getWidth(), childAt.getHeight());
                        Helpers.scaleRect(childRect, scaleX, scaleY);
                        float childScaleX = childAt.getScaleX();
                        float childScaleY = childAt.getScaleY();
                        float absScaleX = Math.abs(childScaleX);
                        float absScaleY = Math.abs(childScaleY);
                        // The child's own scale is applied by magnitude, so a mirrored child with
                        // scale -1 keeps its size.
                        if (absScaleX != 1.0f || absScaleY != 1.0f) {
                            if (pivotX == 0 && pivotY == 0) {
                                Helpers.scaleRect(childRect, absScaleX, absScaleY);
                            } else {
                                // Scale the child's bounds around its pivot
                                int left = childRect.left;
                                // For example, rect (0,0,100,100) with pivot (50,50) at scale 0.5
                                // gives left (0-50)*0.5+50 = 25 and right (100-50)*0.5+50 = 75, so
                                // the rect becomes (25,25,75,75).
                                childRect.left = (int) ((float) Math.rint(((left - pivotX) * absScaleX) + pivotX));
                                int top = childRect.top;
                                childRect.top = (int) ((float) Math.rint(((top - pivotY) * absScaleY) + pivotY));
                                int right = childRect.right;
                                childRect.right = (int) ((float) Math.rint(((right - pivotX) * absScaleX) + pivotX));
                                int bottom = childRect.bottom;
                                childRect.bottom = (int) ((float) Math.rint(((bottom - pivotY) * absScaleY) + pivotY));
                            }
                        }
                        // Moves the rect into absolute coordinates: parent left 100, scaled child
                        // x 20 and scroll x 30 give an x offset of 90.
                        int offsetX = viewRect.left + childX;
                        int offsetY = viewRect.top + childY;
                        if (point != null) {
                            offsetX -= point.x;
                            offsetY -= point.y;
                        }
                        childRect.offset(offsetX, offsetY);
                        // A child lying wholly outside clipRect is skipped along with its subtree.
                        if (Rect.intersects(childRect, clipRect)) {
                            Float z = childAt.getZ();
                            float order = z != null ? z.floatValue() : 0.0f;
                            // Children are clipped by the parent's content rect, not by the
                            // original clipRect.
                            WireframeNode childNode = createChildNode(viewGroup, childAt, childRect, contentRect, scaleX, scaleY, extractViewFunction);
                            // A z at or above the largest seen so far is appended; any other z
                            // goes before the first strictly larger one. For example, z values 0,
                            // 0, 2, 1 end up as 0, 0, 1, 2, and children with equal z keep their
                            // child order.
                            if (order >= children.maxOrder) {
                                children.maxOrder = order;
                                ((ArrayList) children.orders).add(Float.valueOf(order));
                                children.items.add(childNode);
                            } else {
                                // Keep children sorted by their z order
                                ArrayList orders = (ArrayList) children.orders;
                                int size = orders.size();
                                for (int index = 0; index < size; index++) {
                                    Object value = orders.get(index);
                                    Intrinsics.checkNotNullExpressionValue(value, "orders[i]");
                                    if (((Number) value).floatValue() > order) {
                                        orders.add(index, Float.valueOf(order));
                                        children.items.add(index, childNode);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // An empty list becomes null, so the unchanged node can be returned as it is.
                if (!children.items.isEmpty()) {
                    childNodes = children.items;
                } else {
                    childNodes = null;
                }
            }
        }
        // The node is copied only when the tag changed its type or children were found.
        return (viewType == node.viewType && childNodes == null) ? node : WireframeNode.copy(node, null, viewType, null, childNodes, false, null, 31735);
    }

    @Override // view.snapshot.ViewHandler
    public int getNodeType(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // 2 marks a group with no children; non-groups and groups with children get 1.
        return ((view instanceof ViewGroup) && ((ViewGroup) view).getChildCount() == 0) ? 2 : 1;
    }

    @Override // view.snapshot.ViewHandler
    public Class getViewClass() {
        return ViewGroup.class;
    }

    /**
     * Subclass hook for building one child. The default delegates to extractViewFunction with the
     * child's absolute rect and the parent's content rect.
     */
    public WireframeNode createChildNode(ViewGroup viewGroup, View child, Rect childRect, Rect clipRect, float scaleX, float scaleY, ExtractViewFunction extractViewFunction) {
        Intrinsics.checkNotNullParameter(viewGroup, "view");
        return extractViewFunction.invoke(child, childRect, clipRect, scaleX, scaleY);
    }

    /**
     * Lets the group's layout transition mark the children it animates out, so they are still
     * recorded while they fade (Helpers.isRunningVisibilityAnimation).
     */
    public static void watchTransitions(ViewGroup viewGroup) {
        LayoutTransition transition = viewGroup.getLayoutTransition();
        if (transition != null) {
            java.util.List listeners = transition.getTransitionListeners();
            // A null listener list counts as empty. The contains check keeps the shared listener
            // from being added twice to one transition.
            if (listeners == null || !listeners.contains(transitionListener)) {
                transition.addTransitionListener(transitionListener);
            }
        }
    }

    /**
     * A single instance shared by all groups, which is what lets watchTransitions detect an
     * earlier registration.
     */
    public static final VisibilityTransitionListener transitionListener = new VisibilityTransitionListener();

    /**
     * Subclasses return false so that children are not shifted by the scroll offset.
     */
    public boolean shouldClipChild(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return true;
    }
}
