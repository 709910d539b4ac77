// Stand-in for the Compose UI draw scope (DrawScope).
package h1;

public interface e_2 {
}
