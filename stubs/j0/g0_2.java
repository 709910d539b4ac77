// Stand-in for the Compose material sheet's settle block: settles the sheet with a velocity.
package j0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class g0_2 implements Function2<Object, Object, Object> {
    public final app.sheet.l1_2 state;
    public final float velocity;

    public g0_2(app.sheet.l1_2 state, float velocity, Object continuation) {
        this.state = state;
        this.velocity = velocity;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        state.settle(velocity);
        return Unit.INSTANCE;
    }
}
