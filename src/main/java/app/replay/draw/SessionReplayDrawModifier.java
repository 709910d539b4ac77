package app.replay.draw;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.LayoutNodeDrawScopeKt;

import kotlin.collections.CollectionsKt;

import drawhook.DrawHook;

import drawing.DrawingScope;

import drawnode.ContinueController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;

import perf.PerfCounters;

import kotlin.jvm.internal.Intrinsics;

import wireframe.WireframeNode;

/**
 * Draw hook that records a wireframe element when drawing into a WireframeBuilder canvas, and
 * otherwise only continues the draw.
 */
public final class SessionReplayDrawModifier implements DrawHook {
    public final String id;
    public final Boolean isSensitive;
    /**
     * Set once in the static block; stays null when nextDrawNode is absent, so the first two view
     * lookups then find nothing.
     */
    public static final Method nextDrawNodeMethod;

    public SessionReplayDrawModifier(final String id, final Boolean isSensitive) {
        this.id = id;
        this.isSensitive = isSensitive;
    }

    @Override
    public final void draw(DrawingScope scope) {
        try {
            Method method = nextDrawNodeMethod;
            Intrinsics.checkNotNullParameter(scope, "<this>");
            Canvas canvas;
            try {
                // the field lookup throws NoSuchFieldException without declaring it; this lets javac accept the catch
                // Compose internals are read by field name; a missing field or null link leaves
                // canvas null, and the draw then just continues.
                Object canvasDrawScope = PerfCounters.getFieldValue(scope, "canvasDrawScope");
                Object drawParams = canvasDrawScope != null ? PerfCounters.getFieldValue(canvasDrawScope, "drawParams") : null;
                Object drawCanvas = drawParams != null ? PerfCounters.getFieldValue(drawParams, "canvas") : null;
                canvas = drawCanvas != null ? (Canvas) PerfCounters.getFieldValue(drawCanvas, "internalCanvas") : null;
            } catch (NoSuchFieldException e) {
                canvas = null;
            }

            WireframeBuilder builder = null;
            if (canvas instanceof WireframeBuilder) {
                builder = (WireframeBuilder) canvas;
            }

            if (builder != null) {
                boolean sensitive = false;
                // Compose versions differ in how the wrapped Android view is reached from the draw scope
                View childView;
                try {
                    Object drawNode = PerfCounters.getFieldValue(scope, "drawNode");
                    // invoke takes a null receiver because nextDrawNode is static.
                    Object nextNode = drawNode != null && method != null ? method.invoke(null, drawNode) : null;
                    Object onDraw = nextNode != null ? PerfCounters.getFieldValue(nextNode, "onDraw") : null;
                    ViewGroup group = onDraw != null ? (ViewGroup) PerfCounters.getFieldValue(onDraw, "this$0") : null;
                    // Only the first child of the host group is taken as the embedded view.
                    childView = group != null ? group.getChildAt(0) : null;
                } catch (NoSuchFieldException e) {
                    // Each fallback runs only when the previous path hits a missing field; a null
                    // link gives no child view, not an error.
                    try {
                        Object drawNode = PerfCounters.getFieldValue(scope, "drawNode");
                        Object nextNode = drawNode != null && method != null ? method.invoke(null, drawNode) : null;
                        Object element = nextNode != null ? PerfCounters.getFieldValue(nextNode, "element") : null;
                        Object onDraw = element != null ? PerfCounters.getFieldValue(element, "onDraw") : null;
                        ViewGroup group = onDraw != null ? (ViewGroup) PerfCounters.getFieldValue(onDraw, "this$0") : null;
                        childView = group != null ? group.getChildAt(0) : null;
                    } catch (NoSuchFieldException e2) {
                        try {
                            Object drawEntity = PerfCounters.getFieldValue(scope, "drawEntity");
                            Object next = drawEntity != null ? PerfCounters.getFieldValue(drawEntity, "next") : null;
                            Object modifier = next != null ? PerfCounters.getFieldValue(next, "modifier") : null;
                            Object onDraw = modifier != null ? PerfCounters.getFieldValue(modifier, "onDraw") : null;
                            ViewGroup group = onDraw != null ? (ViewGroup) PerfCounters.getFieldValue(onDraw, "this$0") : null;
                            childView = group != null ? group.getChildAt(0) : null;
                        } catch (NoSuchFieldException e3) {
                            childView = null;
                        }
                    }
                }

                if (childView != null) {
                    // An element still pending from an earlier modifier is ended before the native
                    // view is added.
                    if (builder.pendingBeginElement) {
                        builder.endElement();
                    }

                    // On this path the view is captured as a root frame and continueDraw is never
                    // called.
                    builder.rootFrames.add(new ModifiedView(childView, this));
                } else {
                    Integer layoutNodeHash;
                    try {
                        Object drawNode = PerfCounters.getFieldValue(scope, "drawNode");
                        Object coordinator = drawNode != null ? PerfCounters.getFieldValue(drawNode, "coordinator") : null;
                        Object layoutNode = coordinator != null ? PerfCounters.getFieldValue(coordinator, "layoutNode") : null;
                        // identityHashCode gives a per-instance id for the layout node; when none
                        // is found the hash is 0.
                        layoutNodeHash = layoutNode != null ? System.identityHashCode(layoutNode) : null;
                    } catch (NoSuchFieldException e) {
                        try {
                            Object drawEntity = PerfCounters.getFieldValue(scope, "drawEntity");
                            Object wrapper = drawEntity != null ? PerfCounters.getFieldValue(drawEntity, "layoutNodeWrapper") : null;
                            Object layoutNode = wrapper != null ? PerfCounters.getFieldValue(wrapper, "layoutNode") : null;
                            // identityHashCode(null) is 0, so a missing layout node here also
                            // yields hash 0.
                            layoutNodeHash = System.identityHashCode(layoutNode);
                        } catch (NoSuchFieldException e2) {
                            layoutNodeHash = null;
                        }
                    }

                    int hash = layoutNodeHash != null ? layoutNodeHash.intValue() : 0;
                    LinkedList elementStack = builder.elementStack;
                    ModifierViewPair last = (ModifierViewPair) CollectionsKt.lastOrNull(elementStack);
                    // A top entry without a modifier is ended before this modifier pushes its own.
                    if (last != null && last.modifier == null) {
                        builder.endElement();
                    }

                    // A null id is recorded as the literal "_null", so the node always has a
                    // string id.
                    String nodeId = this.id == null ? "_null" : this.id;
                    Boolean sensitiveFlag = this.isSensitive;
                    if (sensitiveFlag == null) {
                        // inherit the flag from the innermost enclosing element that has one
                        SceneNodeLookup lookup = SceneNodeLookup.INSTANCE;
                        Object found = null;
                        for (Object element : CollectionsKt.asReversed(elementStack)) {
                            Object result = lookup.invoke((ModifierViewPair) element);
                            if (result != null) {
                                found = result;
                                break;
                            }
                        }
                        sensitiveFlag = (Boolean) found;
                        // If no enclosing element carries a flag, sensitive stays false.
                        if (sensitiveFlag != null) {
                            sensitive = sensitiveFlag;
                        }
                    } else {
                        sensitive = sensitiveFlag;
                    }

                    WireframeNode node = new WireframeNode(nodeId, "JetpackComposeElement", new Rect(), null,
                            "JetpackComposeElement", false, null, 1.0F, new ArrayList<>(), null, new ArrayList<>(),
                            String.valueOf(hash), true, sensitive, null);
                    // Pushed before continueDraw so content drawn inside sees this node as its
                    // enclosing element; it is ended right after.
                    elementStack.add(new ModifierViewPair(this, node));
                    // Signals to a later native view that this element is still open.
                    builder.pendingBeginElement = true;
                    ((ContinueController) scope).continueDraw();
                    builder.endElement();
                }
            } else {
                ((ContinueController) scope).continueDraw();
            }
        } catch (Throwable thrown) {
            // Checked exceptions from reflection propagate unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Equality uses only id and isSensitive; hashCode must stay in step.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SessionReplayDrawModifier)) {
            return false;
        } else {
            SessionReplayDrawModifier that = (SessionReplayDrawModifier) other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.isSensitive, that.isSensitive);
            }
        }
    }

    public int hashCode() {
        // Example: id null and isSensitive true give 0 * 31 + 1231 = 1231.
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
        return result + (this.isSensitive != null ? this.isSensitive.hashCode() : 0);
    }

    public String toString() {
        return "SessionReplayDrawModifier(id=" + this.id + ", isSensitive=" + this.isSensitive + ")";
    }

    // rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as is; the return type lets
        // callers write throw.
        throw (T) thrown;
    }

    static {
        Method method = null;
        try {
            // A missing method leaves the field null instead of failing class initialisation.
            method = LayoutNodeDrawScopeKt.class.getDeclaredMethod("nextDrawNode", DelegatableNode.class);
        } catch (ReflectiveOperationException e) {
        }

        nextDrawNodeMethod = method;
        if (nextDrawNodeMethod != null) {
            nextDrawNodeMethod.setAccessible(true);
        }
    }
}
