// Stand-in for a kotlinx.coroutines cancellable continuation.
package yc;

public class g_2 {
}
