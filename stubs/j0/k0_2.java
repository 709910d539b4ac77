// Stand-in for a Compose material lambda that runs its function and answers true.
package j0;

import kotlin.jvm.functions.Function0;

public class k0_2 implements Function0<Boolean> {
    public final Function0<?> a;
    public final int kind;

    public k0_2(Function0<?> function, int kind) {
        this.a = function;
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        a.invoke();
        return true;
    }
}
