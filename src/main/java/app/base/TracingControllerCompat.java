package app.base;

/**
 * The tracing controller, from the framework or from the WebView APK.
 */
public abstract class TracingControllerCompat {
}
