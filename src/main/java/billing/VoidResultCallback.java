/*
 * A callback pair in which success takes no value and error carries a BillingFailure.
 */
package billing;

/**
 * The answer to a billing call that returns nothing.
 */
public interface VoidResultCallback {
    void success();

    void error(BillingFailure error);
}
