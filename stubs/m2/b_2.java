// Stand-in for the Compose UI density (Density.roundToPx).
package m2;

public interface b_2 {
    /** dp to rounded px. */
    int H(float dp);
}
