/*
 * A modifier exposes the TouchFilter that receives the touch events of its node.
 */
package input;

/**
 * A modifier that receives touch through its filter.
 */
public interface TouchModifier {
    TouchFilter getTouchFilter();
}
