// Stand-in for a Compose runtime frame awaiter.
package m0;

public class g_2 {
}
