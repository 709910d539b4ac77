/*
 * An immutable pair of error code and message, and toString prints both, as in
 * BillingFailure(code: x, message: y).
 */
package billing;

/**
 * A billing call's failure as reported back to the app.
 */
public class BillingFailure {
    public final String code;
    public final String message;

    public BillingFailure(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "BillingFailure(code: " + code + ", message: " + message + ")";
    }
}
