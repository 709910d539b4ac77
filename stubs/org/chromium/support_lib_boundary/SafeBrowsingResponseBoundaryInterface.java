// Stand-in for the WebView support-library boundary interface SafeBrowsingResponseBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface SafeBrowsingResponseBoundaryInterface {
    void showInterstitial(boolean showInterstitial);
}
