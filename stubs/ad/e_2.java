// Stand-in for a channel with an undelivered-element handler (b).
package ad;

import kotlin.jvm.functions.Function1;

public class e_2 {
    public final Function1 b;

    public e_2(Function1 onUndelivered) {
        this.b = onUndelivered;
    }
}
