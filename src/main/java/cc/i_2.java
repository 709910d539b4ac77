package cc;

/**
 * The failed outcome of a call run through a result wrapper: it holds the thrown exception.
 */
public final class i_2 {
    public final Throwable a;

    public i_2(Throwable exception) {
        this.a = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + a + ")";
    }
}
