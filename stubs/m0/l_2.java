// Stand-in for the Compose runtime composer interface (Composer).
package m0;

public interface l_2 {
}
