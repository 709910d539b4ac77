// Stand-in for the Compose UI pointer-interop dispatch state (2 = dispatching to the view, 3 = not).
package p1;

public class b0_2 {
    public int b;
}
