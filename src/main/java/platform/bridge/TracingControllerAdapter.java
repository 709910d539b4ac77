/*
 * Chooses at construction between the framework TracingController and the WebView boundary
 * controller, following FeatureFlags.tracingControllerBasicUsage, and leaves the unused field
 * null. The framework path wins when both are usable. When neither is usable, the constructor
 * throws the flags' unsupported-operation exception.
 */
package platform.bridge;

import android.webkit.TracingController;

import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;

import app.base.TracingControllerCompat;

public final class TracingControllerAdapter extends TracingControllerCompat {
    public TracingControllerBoundaryInterface mBoundaryInterface;
    public TracingController mFrameworksImpl;

    public TracingControllerAdapter() {
        ReflectionPlan reflectionPlan = FeatureFlags.tracingControllerBasicUsage;
        if (reflectionPlan.usesFramework()) {
            this.mFrameworksImpl = SpinnerBaseHandler.getTracingController();
            this.mBoundaryInterface = null;
        } else {
            if (!reflectionPlan.usesWebView()) {
                throw FeatureFlags.unsupportedOperation();
            }
            this.mFrameworksImpl = null;
            this.mBoundaryInterface = WebViewFactoryProvider.factory.getTracingController();
        }
    }
}
