// Stand-in for the Compose UI semantics property receiver.
package z1;

/**
 * Declares no methods, unlike Compose's SemanticsPropertyReceiver, which declares set.
 */
public interface t_2 {
}
