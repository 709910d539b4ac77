// Stand-in for the WebView support-library boundary interface ProxyControllerBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface ProxyControllerBoundaryInterface {
}
