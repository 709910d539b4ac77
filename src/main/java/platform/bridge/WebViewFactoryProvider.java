/*
 * Loads the WebView APK's support-library factory by reflection when this class initialises. It
 * wraps the factory and publishes it both in factory and in the converter slot of
 * ConverterProvider.
 */
package platform.bridge;

import android.webkit.WebView;

import app.lantalio.LantaLioHost;

import boundary.BoundaryInterfaceReflection;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * Holds the WebView APK's provider factory. It is read from the APK's glue class when the class
 * loads; without a WebView APK that offers one, factory stays null until install is called.
 */
public final class WebViewFactoryProvider {
    public static ImmutableListBuilder factory;

    static {
        // Any exception or linkage error from these steps is swallowed, so class initialisation
        // never fails and factory simply stays null.
        try {
            // Loads the glue class through WebView's class loader without initialising it; the
            // lookup throws when that WebView has no such class.
            Class<?> glue = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, WebView.getWebViewClassLoader());
            // The factory method is static, so invoke takes null as its receiver.
            InvocationHandler handler = (InvocationHandler) glue.getDeclaredMethod("createWebViewProviderFactory").invoke(null);
            install((WebViewProviderFactoryBoundaryInterface) BoundaryInterfaceReflection.castToBoundary(WebViewProviderFactoryBoundaryInterface.class, handler));
        } catch (Exception | LinkageError ignored) {
        }
    }

    private WebViewFactoryProvider() {
    }

    /**
     * Sets factory first because the converter is read from the new wrapper; a later call replaces
     * both values.
     */
    public static void install(WebViewProviderFactoryBoundaryInterface boundaryFactory) {
        factory = new LantaLioHost(boundaryFactory, 1);
        ConverterProvider.adapter.impl = factory.getWebkitToCompatConverter();
    }
}
