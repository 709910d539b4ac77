/*
 * The constants are declared in pass order, so ordinals 0, 1 and 2 follow Initial, Main and Final.
 */
package input;

/**
 * The passes an event goes through: down the tree, up the tree, and down again.
 */
public enum TouchPass {
    Initial,
    Main,
    Final
}
