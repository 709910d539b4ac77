/*
 * Gives a typed view of the WebView APK's provider factory. Its methods return boundary interfaces
 * for a new WebView's provider, the global controllers and statics, and the webkit-to-compat
 * converter. ReflectionPlan.usesWebView reads getWebViewFeatures, and
 * WebViewFactoryProvider.install calls getWebkitToCompatConverter once for each installed factory.
 */
package platform.bridge;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface;
import org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * The WebView APK's provider factory with typed results.
 */
public interface ImmutableListBuilder {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    /**
     * These are the feature names the APK supports; ReflectionPlan compares them with its
     * featureName by exact string match.
     */
    String[] getWebViewFeatures();

    ProxyControllerBoundaryInterface getProxyController();

    ServiceWorkerControllerBoundaryInterface getServiceWorkerController();

    StaticsBoundaryInterface getStatics();

    TracingControllerBoundaryInterface getTracingController();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
