// Stand-in for the Compose host view (AndroidComposeView): its drag-and-drop manager.
package v1;

public class c0_2 {
    public x1_2 dragAndDropManager = new x1_2();
}
