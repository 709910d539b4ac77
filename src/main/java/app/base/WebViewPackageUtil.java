package app.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

public final class WebViewPackageUtil {
    private WebViewPackageUtil() {
    }

    /**
     * The package that provides WebView now, or null when there is none.
     */
    public static PackageInfo getWebViewPackage(Context context) {
        return WebView.getCurrentWebViewPackage();
    }
}
