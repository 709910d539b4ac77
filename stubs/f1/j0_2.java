// Stand-in for the Compose UI generic outline (an outline given by a path).
package f1;

public final class j0_2 {
    public final n0_2 a;

    public j0_2(n0_2 path) {
        this.a = path;
    }
}
