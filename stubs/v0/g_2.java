// Stand-in for a Compose saveable-state holder entry: the state it saves.
package v0;

public class g_2 {
    public Object state;

    public g_2(Object state) {
        this.state = state;
    }
}
