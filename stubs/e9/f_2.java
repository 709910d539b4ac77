// Stand-in for a grouped item: whether it takes part (n) and its key (l).
package e9;

public class f_2 {
    public boolean n;
    public Object l;

    public f_2(boolean n, Object l) {
        this.n = n;
        this.l = l;
    }
}
