// Stand-in for the Compose animation enter transition data.
package t;

public class d0_2 {
    public final Object a;

    public d0_2(Object a) {
        this.a = a;
    }
}
