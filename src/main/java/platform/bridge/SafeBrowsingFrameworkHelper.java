/*
 * Forwards the interstitial choice to the framework SafeBrowsingResponse, whose showInterstitial
 * exists only from API 27.
 */
package platform.bridge;

import android.webkit.SafeBrowsingResponse;

/**
 * Framework calls of API 27.
 */
public final class SafeBrowsingFrameworkHelper {
    private SafeBrowsingFrameworkHelper() {
    }

    public static void showInterstitial(SafeBrowsingResponse response, boolean showInterstitial) {
        response.showInterstitial(showInterstitial);
    }
}
