// Stand-in for the WebView support-library boundary interface WebkitToCompatConverterBoundaryInterface.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebkitToCompatConverterBoundaryInterface {
    InvocationHandler convertSafeBrowsingResponse(Object response);

    Object convertSafeBrowsingResponse(InvocationHandler response);

    InvocationHandler convertServiceWorkerSettings(Object settings);

    Object convertServiceWorkerSettings(InvocationHandler settings);
}
