// Stand-in for the Compose UI layout-node draw scope (content draw scope of a node).
package u1;

import java.util.ArrayList;
import java.util.List;

public class f0_2 implements h1.e_2, drawing.DrawingScope, drawnode.ContinueController {
    /** What was drawn into this scope, in order: "content" for each content draw, then the shapes. */
    public final List<Object> drawn = new ArrayList<>();
    /** Draws the node's content when set. */
    public Runnable content;

    /** Draws the node's content. */
    public void a() {
        drawn.add("content");
        if (content != null) {
            content.run();
        }
    }

    @Override
    public void continueDraw() {
        a();
    }
}
