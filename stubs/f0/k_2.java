// Stand-in for the Compose foundation text-link styling scope: the builder (a) it writes to.
package f0;

public class k_2 {
    public final b2.c_2 a;

    public k_2(b2.c_2 builder) {
        this.a = builder;
    }
}
