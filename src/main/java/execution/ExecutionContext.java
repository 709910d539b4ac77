package execution;

/**
 * The context a piece of asynchronous work runs in (its job, its dispatcher).
 */
public interface ExecutionContext {
}
