/*
 * A one-method contract: the hook draws through the scope it receives.
 */
package drawhook;

import drawing.DrawingScope;

/**
 * A draw modifier: draw replaces the node's drawing and may continue it through the scope.
 */
public interface DrawHook {
    void draw(DrawingScope scope);
}
