// Stand-in for a Compose UI semantics property key; n is a Float property.
package z1;

/**
 * Setting a value casts the receiver to i_2, so any other t_2 implementation throws
 * ClassCastException.
 */
public class p_2 {
    public static final p_2 n = new p_2("n");

    public final String name;

    public p_2(String name) {
        this.name = name;
    }

    /** Sets this property on receiver. */
    public void a(t_2 receiver, Object value) {
        ((i_2) receiver).m(this, value);
    }

    @Override
    public String toString() {
        return "SemanticsKey(" + name + ")";
    }
}
