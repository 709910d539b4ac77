// Stand-in for the Compose UI graphics path (Path), backed by an android.graphics.Path.
package f1;

public class n0_2 {
    public final android.graphics.Path a = new android.graphics.Path();
}
