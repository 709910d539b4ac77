/*
 * Describes one WebView feature by its framework API level and its feature name in the WebView
 * APK. It answers whether either route is available on this device.
 */
package platform.bridge;

import android.os.Build;

import java.util.Arrays;

/**
 * How a WebView feature can be reached: through the framework from minApi on, or through the
 * WebView APK when its provider factory lists featureName.
 */
public class ReflectionPlan {
    public final String featureName;
    public final int minApi;

    public ReflectionPlan(String featureName, int minApi) {
        this.featureName = featureName;
        this.minApi = minApi;
    }

    /**
     * Returns true at or above minApi; for example, minApi 27 on an API 26 device gives false.
     */
    public boolean usesFramework() {
        return Build.VERSION.SDK_INT >= this.minApi;
    }

    /**
     * Returns false while no factory is installed; otherwise it fetches and scans the APK's
     * feature list on every call.
     */
    public boolean usesWebView() {
        ImmutableListBuilder factory = WebViewFactoryProvider.factory;
        return factory != null && Arrays.asList(factory.getWebViewFeatures()).contains(this.featureName);
    }
}
