/*
 * A two-method callback whose onBillingError receives a BillingFailure.
 */
package billing;

/**
 * Result of a billing call that gives no value.
 */
public interface BillingErrorHandler {
    void onBillingError(BillingFailure error);

    void noop();
}
