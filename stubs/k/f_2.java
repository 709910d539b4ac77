// Stand-in for a channel producer: d is its channel.
package k;

public class f_2 {
    public final Object d;

    public f_2(Object channel) {
        this.d = channel;
    }
}
