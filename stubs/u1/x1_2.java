// Stand-in for the Compose UI traversable node.
package u1;

public interface x1_2 {
}
