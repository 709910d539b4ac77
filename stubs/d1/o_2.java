// Stand-in for the Compose UI focus target node.
package d1;

public class o_2 {
}
