// Stand-in for the channel's "no element received" sentinel.
package ad;

public final class g_2 {
    public static final Object l = new Object();

    private g_2() {
    }
}
