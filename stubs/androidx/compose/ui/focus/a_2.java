// Stand-in for the Compose UI focus owner: its root focus node.
package androidx.compose.ui.focus;

public class a_2 {
    public final d1.o_2 d;

    public a_2(d1.o_2 root) {
        this.d = root;
    }
}
