// Stand-in for the Compose foundation padding-values node.
package z;

public class n0_2 {
    public l0_2 M;

    public n0_2(l0_2 padding) {
        M = padding;
    }
}
