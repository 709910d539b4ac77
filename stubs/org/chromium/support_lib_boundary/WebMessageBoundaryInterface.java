// Stand-in for the WebView support-library boundary interface WebMessageBoundaryInterface.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface {
    /** A MessagePayloadBoundaryInterface handler. */
    InvocationHandler getMessagePayload();

    /** WebMessagePort handlers, or null. */
    InvocationHandler[] getPorts();
}
