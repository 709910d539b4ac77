// Stand-in for a Compose UI modifier element.
package y0;

public abstract class l_2 {
}
