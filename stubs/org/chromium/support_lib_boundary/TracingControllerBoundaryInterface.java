// Stand-in for the WebView support-library boundary interface TracingControllerBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface TracingControllerBoundaryInterface {
}
