// Stand-in for the Compose drag-and-drop event: the platform DragEvent.
package b1;

public class b_2 {
    public final android.view.DragEvent a;

    public b_2(android.view.DragEvent event) {
        this.a = event;
    }
}
