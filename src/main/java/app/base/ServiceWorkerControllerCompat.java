package app.base;

/**
 * The service-worker controller, from the framework or from the WebView APK.
 */
public abstract class ServiceWorkerControllerCompat {
}
