package engine;

/**
 * The Dart executor a channel sends its messages through.
 */
public interface DartExecutorHandle {
}
