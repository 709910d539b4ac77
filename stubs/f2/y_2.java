// Stand-in for the Compose UI typeface result.
package f2;

public abstract class y_2 {
}
