// Stand-in for the Compose runtime mutable state (MutableState): holds the value last set.
package m0;

public class k1_2 implements j3_2 {
    private Object value;

    public k1_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
