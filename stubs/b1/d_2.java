// Stand-in for the Compose drag-and-drop target.
package b1;

public interface d_2 {
}
