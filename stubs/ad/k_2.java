// Stand-in for a channel's "closed" poll result.
package ad;

public class k_2 {
    public final Throwable a;

    public k_2(Throwable cause) {
        this.a = cause;
    }
}
