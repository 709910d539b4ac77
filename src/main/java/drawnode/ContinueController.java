/*
 * A one-method contract that is called from inside a draw hook.
 */
package drawnode;

/**
 * Lets a draw hook draw the rest of the node: the content under the hook.
 */
public interface ContinueController {
    void continueDraw();
}
