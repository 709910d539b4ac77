// Stand-in for the Compose UI Modifier.
package y0;

public interface Modifier {
}
