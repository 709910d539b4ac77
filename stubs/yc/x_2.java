// Stand-in for the coroutine scope (CoroutineScope).
package yc;

public interface x_2 {
}
