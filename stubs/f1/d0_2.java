// Stand-in for the Compose UI graphics-layer scope.
package f1;

public interface d0_2 {
}
