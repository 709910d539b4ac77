/*
 * Holds one service-worker settings object in either framework form or boundary form. It converts
 * to the other form on demand through the converter in ConverterProvider.adapter. Each constructor
 * sets one field. getBoundaryInterface and getFrameworksImpl each convert on the first call that
 * finds their field null, then cache the result. Callers can therefore ask for either form,
 * whichever way the object was built.
 */
package platform.bridge;

import android.webkit.ServiceWorkerWebSettings;

import boundary.BoundaryInterfaceReflection;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.ServiceWorkerWebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class ServiceWorkerWebSettingsAdapter {
    public ServiceWorkerWebSettingsBoundaryInterface mBoundaryInterface;
    public ServiceWorkerWebSettings mFrameworksImpl;

    public ServiceWorkerWebSettingsAdapter(InvocationHandler invocationHandler) {
        this.mBoundaryInterface = (ServiceWorkerWebSettingsBoundaryInterface) BoundaryInterfaceReflection.castToBoundary(ServiceWorkerWebSettingsBoundaryInterface.class, invocationHandler);
    }

    public final ServiceWorkerWebSettingsBoundaryInterface getBoundaryInterface() {
        if (this.mBoundaryInterface == null) {
            // After this first conversion, later calls return the cached boundary object.
            this.mBoundaryInterface = (ServiceWorkerWebSettingsBoundaryInterface) BoundaryInterfaceReflection.castToBoundary(ServiceWorkerWebSettingsBoundaryInterface.class, ((WebkitToCompatConverterBoundaryInterface) ConverterProvider.adapter.impl).convertServiceWorkerSettings(this.mFrameworksImpl));
        }
        return this.mBoundaryInterface;
    }

    public final ServiceWorkerWebSettings getFrameworksImpl() {
        if (this.mFrameworksImpl == null) {
            // Proxy.getInvocationHandler needs mBoundaryInterface to be a proxy instance and
            // throws IllegalArgumentException otherwise.
            this.mFrameworksImpl = (ServiceWorkerWebSettings) ((WebkitToCompatConverterBoundaryInterface) ConverterProvider.adapter.impl).convertServiceWorkerSettings(Proxy.getInvocationHandler(this.mBoundaryInterface));
        }
        return this.mFrameworksImpl;
    }

    public ServiceWorkerWebSettingsAdapter(ServiceWorkerWebSettings serviceWorkerWebSettings) {
        this.mFrameworksImpl = serviceWorkerWebSettings;
    }
}
