/*
 * A CancellationException that carries the collector that raised it, so code catching it can tell
 * which collector stopped the flow.
 */
package abort;

import java.util.concurrent.CancellationException;

import collect.Collector;

/**
 * Cancels a flow from inside its collector; owner is the collector that stopped it.
 */
public final class AbortException extends CancellationException {
    public final Collector owner;

    public AbortException(Collector owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
