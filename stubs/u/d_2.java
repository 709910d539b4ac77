// Stand-in for the Compose animation animatable (its current value).
package u;

public class d_2 {
    public Object value;

    public d_2(Object value) {
        this.value = value;
    }

    public Object c() {
        return value;
    }
}
