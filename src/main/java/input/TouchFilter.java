/*
 * Base for touch handlers of a node. onEvent takes an event together with its pass, and onCancel
 * takes no event.
 */
package input;

/**
 * Receives the touch events of one node, pass by pass.
 */
public abstract class TouchFilter {
    public abstract void onEvent(TouchEvent event, TouchPass pass);

    public abstract void onCancel();
}
