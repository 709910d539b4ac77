// Stand-in for the Compose UI brush (Brush).
package f1;

public class p_2 {
}
