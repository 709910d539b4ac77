// Stand-in for the Compose material pull-refresh state (holds the refresh threshold).
package j0;

public class l1_2 {
    public final FloatValue c;

    public l1_2(float threshold) {
        this.c = new FloatValue(threshold);
    }

    /** A float state. */
    public static class FloatValue {
        public float value;

        public FloatValue(float value) {
            this.value = value;
        }

        public float f() {
            return value;
        }
    }
}
