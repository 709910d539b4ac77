/*
 * Wraps one safe-browsing response that arrives either as a framework SafeBrowsingResponse or as a
 * boundary InvocationHandler. The other form is created on demand through the converter held by
 * ConverterProvider.adapter. Each constructor fills one field, and the matching getter converts
 * and caches the missing one on first use. showInterstitial asks
 * FeatureFlags.safeBrowsingShowInterstitial which path to take. It throws the flags'
 * unsupported-operation exception when neither path is available.
 */
package platform.bridge;

import android.webkit.SafeBrowsingResponse;

import boundary.BoundaryInterfaceReflection;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import app.base.SafeBrowsingResponseCompat;

public final class SafeBrowsingResponseAdapter extends SafeBrowsingResponseCompat {
    public SafeBrowsingResponse mFrameworkResponse;
    public SafeBrowsingResponseBoundaryInterface mImpl;

    public SafeBrowsingResponseAdapter(InvocationHandler invocationHandler) {
        this.mImpl = (SafeBrowsingResponseBoundaryInterface) BoundaryInterfaceReflection.castToBoundary(SafeBrowsingResponseBoundaryInterface.class, invocationHandler);
    }

    public final SafeBrowsingResponseBoundaryInterface getBoundaryResponse() {
        if (this.mImpl == null) {
            // Converted once and cached, so later calls return the same boundary object.
            this.mImpl = (SafeBrowsingResponseBoundaryInterface) BoundaryInterfaceReflection.castToBoundary(SafeBrowsingResponseBoundaryInterface.class, ((WebkitToCompatConverterBoundaryInterface) ConverterProvider.adapter.impl).convertSafeBrowsingResponse(this.mFrameworkResponse));
        }
        return this.mImpl;
    }

    public final SafeBrowsingResponse getFrameworkResponse() {
        if (this.mFrameworkResponse == null) {
            // Proxy.getInvocationHandler requires mImpl to be a proxy instance and throws
            // IllegalArgumentException otherwise.
            this.mFrameworkResponse = (SafeBrowsingResponse) ((WebkitToCompatConverterBoundaryInterface) ConverterProvider.adapter.impl).convertSafeBrowsingResponse(Proxy.getInvocationHandler(this.mImpl));
        }
        return this.mFrameworkResponse;
    }

    @Override // app.base.SafeBrowsingResponseCompat
    public final void showInterstitial(boolean interstitial) {
        ReflectionPlan reflectionPlan = FeatureFlags.safeBrowsingShowInterstitial;
        // The framework path is checked first, so when both paths are usable the framework
        // response is used.
        if (reflectionPlan.usesFramework()) {
            SafeBrowsingFrameworkHelper.showInterstitial(getFrameworkResponse(), interstitial);
        } else {
            if (!reflectionPlan.usesWebView()) {
                throw FeatureFlags.unsupportedOperation();
            }
            getBoundaryResponse().showInterstitial(interstitial);
        }
    }

    public SafeBrowsingResponseAdapter(SafeBrowsingResponse safeBrowsingResponse) {
        this.mFrameworkResponse = safeBrowsingResponse;
    }

}
