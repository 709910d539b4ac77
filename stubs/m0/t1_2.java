// Stand-in for the Compose runtime recompose scope: d is the block that recomposes it.
package m0;

import kotlin.jvm.functions.Function2;

public class t1_2 {
    /** Called with (composer, changed flags) to compose the group again. */
    public Function2 d;
}
