// Stand-in for the WebView support-library boundary interface ServiceWorkerWebSettingsBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface ServiceWorkerWebSettingsBoundaryInterface {
}
