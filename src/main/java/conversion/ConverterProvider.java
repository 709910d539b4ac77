/*
 * An immutable queue option; the no-argument constructor asks for serial execution, and
 * SpinnerBaseHandler then uses a single thread.
 */
package conversion;

/**
 * Options of a background task queue.
 */
public final class ConverterProvider {
    /** Whether tasks run one at a time in order. */
    public final boolean isSerial;

    public ConverterProvider(boolean isSerial) {
        this.isSerial = isSerial;
    }

    public ConverterProvider() {
        this(true);
    }
}
