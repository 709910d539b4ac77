/*
 * Declares the reflection plans for three WebView features, each with its framework API level. It
 * also builds the exception used when neither the framework nor the WebView APK offers a feature.
 */
package platform.bridge;

/**
 * The WebView features the adapters of this package use.
 */
public final class FeatureFlags {
    public static final ReflectionPlan safeBrowsingShowInterstitial = new ReflectionPlan("SAFE_BROWSING_RESPONSE_SHOW_INTERSTITIAL", 27);
    public static final ReflectionPlan serviceWorkerBasicUsage = new ReflectionPlan("SERVICE_WORKER_BASIC_USAGE", 24);
    public static final ReflectionPlan tracingControllerBasicUsage = new ReflectionPlan("TRACING_CONTROLLER_BASIC_USAGE", 28);

    private FeatureFlags() {
    }

    /**
     * Returns the exception instead of throwing it, so a caller can put it in a throw statement of
     * its own.
     */
    public static RuntimeException unsupportedOperation() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
