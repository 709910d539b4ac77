// Stand-in for a Compose UI semantics helper that sets a String property.
package z1;

public final class r_2 {
    public static final p_2 a = new p_2("text");

    private r_2() {
    }

    public static void c(t_2 receiver, String value) {
        a.a(receiver, value);
    }
}
