// Stand-in for the coroutine context (CoroutineContext).
package fc;

public interface h_2 {
}
