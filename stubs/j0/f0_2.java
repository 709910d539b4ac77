// Stand-in for the Compose material sheet's completion handler: kind 1 calls onDone once the sheet is hidden.
package j0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class f0_2 implements Function1<Object, Object> {
    public final app.sheet.l1_2 state;
    public final Function0 onDone;
    public final int kind;

    public f0_2(app.sheet.l1_2 state, Function0 onDone, int kind) {
        this.state = state;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object cause) {
        if (!state.visible) {
            onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
