/*
 * A one-method callback that receives a finished TaskResult and gives what follows it.
 */
package async;

/**
 * Runs when a task completes and gives the task or value that follows it.
 */
public interface TaskContinuation {
    Object resolveAppSetId(TaskResult task);
}
