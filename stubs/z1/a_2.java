// Stand-in for the Compose UI accessibility action (a label and the action function).
package z1;

import kotlin.Function;

public class a_2 {
    public final String a;
    public final Function<?> b;

    public a_2(String label, Function<?> action) {
        this.a = label;
        this.b = action;
    }
}
