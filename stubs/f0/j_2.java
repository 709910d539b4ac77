// Stand-in for the Compose foundation lazy-layout slot index holder.
package f0;

public class j_2 {
    public int a;

    public j_2(int index) {
        this.a = index;
    }
}
