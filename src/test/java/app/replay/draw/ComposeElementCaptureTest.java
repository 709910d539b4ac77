/*
 * Builds small classes shaped like Compose's draw scope, draw nodes and AndroidView interop node,
 * so that SessionReplayDrawModifier can walk them by field name. It then checks what the modifier
 * records into a WireframeBuilder. When the scope's innermost canvas is the builder, the modifier
 * emits JetpackComposeElement nodes, nesting inner elements under outer ones and passing the
 * sensitive flag down. An interop node makes it capture the embedded view instead of drawing, and
 * any other canvas only continues the draw.
 */
package app.replay.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.LayoutNodeDrawScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import wireframe.WireframeNode;

@RunWith(RobolectricTestRunner.class)
public class ComposeElementCaptureTest {
    /** Compose's draw scope as the modifier reads it: canvasDrawScope.drawParams.canvas.internalCanvas. */
    static class Scope extends u1.f0_2 {
        final Object canvasDrawScope;
        /**
         * A null drawNode is allowed; the resulting element then gets the key 0.
         */
        final Object drawNode;

        Scope(Canvas canvas, Object drawNode) {
            this.canvasDrawScope = new Params(new AndroidCanvas(canvas));
            this.drawNode = drawNode;
        }
    }

    static class Params {
        final Object drawParams;

        Params(Object canvas) {
            this.drawParams = new Holder(canvas);
        }
    }

    static class Holder {
        final Object canvas;

        Holder(Object canvas) {
            this.canvas = canvas;
        }
    }

    static class AndroidCanvas {
        final Canvas internalCanvas;

        AndroidCanvas(Canvas canvas) {
            this.internalCanvas = canvas;
        }
    }

    /** A draw node whose coordinator leads to a layout node. */
    static class Node implements DelegatableNode {
        /**
         * The modifier reaches coordinator.layoutNode from here and keys the element by that
         * object's identity hash code.
         */
        final Object coordinator;

        Node(Object layoutNode) {
            this.coordinator = new Coordinator(layoutNode);
        }
    }

    static class Coordinator {
        final Object layoutNode;

        Coordinator(Object layoutNode) {
            this.layoutNode = layoutNode;
        }
    }

    /** A draw node followed by an AndroidView's draw node, whose onDraw lambda holds the host group. */
    static class InteropNode implements DelegatableNode, LayoutNodeDrawScopeKt.NextDrawNode {
        /**
         * This is what nextDrawNode returns; the chain goes on through onDraw to the FrameLayout
         * that hosts the embedded view.
         */
        final Object next;

        InteropNode(FrameLayout group) {
            this.next = new OnDrawOwner(new OnDraw(group));
        }

        @Override
        public Object nextDrawNode() {
            return next;
        }
    }

    static class OnDrawOwner {
        final Object onDraw;

        OnDrawOwner(Object onDraw) {
            this.onDraw = onDraw;
        }
    }

    static class OnDraw {
        /**
         * The name matches the field javac gives an inner class for its enclosing instance.
         */
        final FrameLayout this$0;

        OnDraw(FrameLayout group) {
            this.this$0 = group;
        }
    }

    @Test
    public void nestedElementsBuildOneTreeInFrames() {
        WireframeBuilder builder = new WireframeBuilder();
        Object outerLayoutNode = new Object();
        // Both scopes draw into one builder, and the outer content draws the inner modifier, so
        // the inner element begins while the outer one is still open.
        Scope outer = new Scope(builder, new Node(outerLayoutNode));
        Scope inner = new Scope(builder, new Node(new Object()));
        outer.content = () -> new SessionReplayDrawModifier("inner", null).draw(inner);

        // Only the outer modifier carries a sensitive flag, set to true.
        new SessionReplayDrawModifier("outer", true).draw(outer);

        List<?> frames = builder.getFrames();
        // The nested element does not start a second frame; it becomes a child of the outer root.
        assertEquals(1, frames.size());
        WireframeNode root = ((ViewHolder) frames.get(0)).view;
        assertEquals("outer", root.id);
        assertEquals("JetpackComposeElement", root.name);
        // The key is the identity hash code of the outer layout node, written as a decimal string.
        assertEquals(String.valueOf(System.identityHashCode(outerLayoutNode)), root.key);
        assertTrue(root.isSensitive);
        WireframeNode child = (WireframeNode) root.children.get(0);
        assertEquals("inner", child.id);
        // the inner modifier has no flag of its own and inherits the enclosing one
        assertTrue(child.isSensitive);
        // Once both draws return, no element is left open and no start is pending.
        assertTrue(builder.elementStack.isEmpty());
        assertFalse(builder.pendingBeginElement);
        // The inner scope's content is drawn exactly once.
        assertEquals(1, inner.drawn.size());
    }

    @Test
    public void frameChangeClearsPendingElement() {
        WireframeBuilder builder = new WireframeBuilder();
        // A pending start is set by hand to check that adding a frame through rootFrames resets
        // it.
        builder.pendingBeginElement = true;
        builder.rootFrames.add(new ModifiedView(null, new SessionReplayDrawModifier(null, null)));
        assertFalse(builder.pendingBeginElement);
        assertEquals(1, builder.getFrames().size());
    }

    @Test
    public void embeddedViewIsCapturedInsteadOfDrawn() {
        WireframeBuilder builder = new WireframeBuilder();
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        group.addView(child);
        // The interop node's next draw node leads to the FrameLayout that holds child.
        Scope scope = new Scope(builder, new InteropNode(group));
        SessionReplayDrawModifier modifier = new SessionReplayDrawModifier("map", false);

        modifier.draw(scope);

        ModifiedView captured = (ModifiedView) builder.getFrames().get(0);
        // The captured frame holds the group's child rather than the group, paired with the
        // modifier that found it.
        assertSame(child, captured.view);
        assertSame(modifier, captured.modifier);
        // When the embedded view is captured, nothing is drawn into the scope.
        assertTrue(scope.drawn.isEmpty());
    }

    @Test
    public void unflaggedElementWithoutEnclosingFlagIsNotSensitive() {
        WireframeBuilder builder = new WireframeBuilder();
        new SessionReplayDrawModifier(null, null).draw(new Scope(builder, null));
        WireframeNode root = ((ViewHolder) builder.getFrames().get(0)).view;
        // A null id becomes the text _null, and a null draw node gives the key 0.
        assertEquals("_null", root.id);
        assertEquals("0", root.key);
        // With no flag of its own and no enclosing element, the element is not sensitive.
        assertFalse(root.isSensitive);
    }

    @Test
    public void skeletonWindowIsEndedBeforeTheNextElement() {
        WireframeBuilder builder = new WireframeBuilder();
        WireframeNode window = new WireframeNode("", "JetpackComposeElement", new Rect(), null, "JetpackComposeElement",
                false, null, 1f, new ArrayList<>(), null, new ArrayList<>(), "", true, false, null);
        // A Compose window node is registered and the window flag is set, as if a skeleton window
        // were still open.
        builder.getWindows().add(new ModifierViewPair(null, window));
        builder.setHasComposeWindow(true);
        new SessionReplayDrawModifier("next", false).draw(new Scope(builder, null));
        List<?> frames = builder.getFrames();
        // Drawing the next element closes the window first. The window becomes frame one, the new
        // element frame two, and the flag is cleared.
        assertSame(window, ((ViewHolder) frames.get(0)).view);
        assertEquals("next", ((ViewHolder) frames.get(1)).view.id);
        assertFalse(builder.getHasComposeWindow());
    }

    @Test
    public void otherCanvasOnlyContinuesTheDraw() {
        // A plain Canvas is not a WireframeBuilder, so nothing is recorded and the content is
        // drawn once.
        Scope scope = new Scope(new Canvas(), null);
        new SessionReplayDrawModifier("x", true).draw(scope);
        assertEquals(1, scope.drawn.size());
    }
}
