// Stand-in for the Compose runtime recomposer: its lock, close cause and state.
package m0;

public class i2_2 {
    public final Object b = new Object();
    public Throwable d;
    public final StateHolder r = new StateHolder();

    /** Holder of the current state. */
    public static class StateHolder {
        public c2_2 value = c2_2.Idle;

        public void h(c2_2 state) {
            value = state;
        }
    }
}
