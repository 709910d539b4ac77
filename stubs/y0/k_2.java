// Stand-in for the Compose UI Modifier companion: b is the empty modifier.
package y0;

public final class k_2 implements Modifier {
    public static final k_2 b = new k_2();

    private k_2() {
    }
}
