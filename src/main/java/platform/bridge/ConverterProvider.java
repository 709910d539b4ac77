/*
 * Holds a single process-wide slot, adapter. WebViewFactoryProvider.install fills its impl from
 * the factory it installs.
 */
package platform.bridge;

/**
 * Holds the WebView APK's webkit-to-compat converter once WebViewFactoryProvider has a factory.
 */
public final class ConverterProvider {
    public static final ConverterProvider adapter = new ConverterProvider();

    /** A WebkitToCompatConverterBoundaryInterface, or null while no factory is installed. */
    public Object impl;
}
