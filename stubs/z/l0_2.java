// Stand-in for the Compose foundation padding values (PaddingValues).
package z;

public interface l0_2 {
}
