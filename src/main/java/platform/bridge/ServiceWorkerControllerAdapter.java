/*
 * Picks, once at construction, either the framework ServiceWorkerController or the WebView
 * boundary controller, following FeatureFlags.serviceWorkerBasicUsage. The unused field is left
 * null, and mWebSettings is built from the chosen controller. When neither path is available, the
 * constructor throws the flags' unsupported-operation exception.
 */
package platform.bridge;

import android.webkit.ServiceWorkerController;

import org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface;

import app.base.ServiceWorkerControllerCompat;

public final class ServiceWorkerControllerAdapter extends ServiceWorkerControllerCompat {
    public ServiceWorkerControllerBoundaryInterface mBoundaryInterface;
    public ServiceWorkerController mFrameworksImpl;
    public final ServiceWorkerWebSettingsAdapter mWebSettings;

    public ServiceWorkerControllerAdapter() {
        ReflectionPlan reflectionPlan = FeatureFlags.serviceWorkerBasicUsage;
        if (reflectionPlan.usesFramework()) {
            this.mFrameworksImpl = ServiceWorkerControllerFactory.getFrameworkController();
            this.mBoundaryInterface = null;
            ServiceWorkerController serviceWorkerController = this.mFrameworksImpl;
            // If the factory returned null, it is asked once more, and the settings are built from
            // whatever that second call gives.
            if (serviceWorkerController == null) {
                serviceWorkerController = ServiceWorkerControllerFactory.getFrameworkController();
                this.mFrameworksImpl = serviceWorkerController;
            }
            this.mWebSettings = ServiceWorkerControllerFactory.getWebSettings(serviceWorkerController);
            return;
        }
        if (!reflectionPlan.usesWebView()) {
            throw FeatureFlags.unsupportedOperation();
        }
        this.mFrameworksImpl = null;
        ServiceWorkerControllerBoundaryInterface boundaryController = WebViewFactoryProvider.factory.getServiceWorkerController();
        this.mBoundaryInterface = boundaryController;
        // The boundary settings handler is wrapped through the adapter's InvocationHandler
        // constructor.
        this.mWebSettings = new ServiceWorkerWebSettingsAdapter(boundaryController.getServiceWorkerWebSettings());
    }
}
