// Stand-in for Compose UI's ComposeView: a view holding layout nodes; drawing it runs each node's draw modifier.
package androidx.compose.ui.platform;

import android.content.Context;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.node.BackwardsCompatNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.LayoutNodeDrawScopeKt;
import androidx.compose.ui.node.NodeCoordinator;

import drawhook.DrawHook;
import drawing.DrawingScope;
import drawnode.ContinueController;

public class ComposeView extends FrameLayout {
    /** The top layout node; the holders of embedded views are children of this view. */
    public final LayoutNode root = new LayoutNode();

    public ComposeView(Context context) {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        draw(root, 0, canvas);
    }

    /** Runs the node's first draw modifier from index on, which draws the rest as it continues; then the children. */
    static void draw(LayoutNode node, int index, Canvas canvas) {
        for (int i = index; i < node.modifiers.size(); i++) {
            if (node.modifiers.get(i) instanceof DrawHook) {
                ((DrawHook) node.modifiers.get(i)).draw(new Scope(node, i + 1, canvas));
                return;
            }
        }
        for (LayoutNode child : node.children) {
            draw(child, 0, canvas);
        }
    }

    /**
     * A node's draw scope (LayoutNodeDrawScope). It also plays Compose's CanvasDrawScope, DrawParams
     * and AndroidCanvas, so canvasDrawScope.drawParams.canvas.internalCanvas leads to the canvas.
     */
    static final class Scope implements DrawingScope, ContinueController {
        final Scope canvasDrawScope = this;
        final Scope drawParams = this;
        final Scope canvas = this;
        final Canvas internalCanvas;
        final DrawNode drawNode;
        final LayoutNode node;
        final int next;

        Scope(LayoutNode node, int next, Canvas canvas) {
            this.node = node;
            this.next = next;
            this.internalCanvas = canvas;
            this.drawNode = new DrawNode(node);
        }

        @Override
        public void continueDraw() {
            draw(node, next, internalCanvas);
        }
    }

    /**
     * The draw node: its coordinator leads to the layout node. For an embedded view it is also the
     * next draw node, whose onDraw lambda holds the view's holder (this$0).
     */
    static final class DrawNode extends BackwardsCompatNode implements LayoutNodeDrawScopeKt.NextDrawNode {
        final DrawNode onDraw = this;
        final ViewGroup this$0;

        DrawNode(LayoutNode node) {
            coordinator = new NodeCoordinator();
            coordinator.layoutNode = node;
            this$0 = node.interopViewFactoryHolder;
        }

        @Override
        public Object nextDrawNode() {
            return this$0 != null ? this : null;
        }
    }
}
