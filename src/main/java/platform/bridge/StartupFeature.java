/*
 * Describes a WebView startup feature by name and metadata key and reports whether it is enabled.
 * Every constructed instance is added to the shared static set instances. isEnabled returns true
 * for a nonzero feature id on SDK 28 or later without further checks. Otherwise it looks up the
 * StartupFeatureMetadataHolder service in the WebView package and reports whether that service's
 * metadata contains metadataKey.
 */
package platform.bridge;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import java.util.HashSet;

import app.base.WebViewPackageUtil;

public abstract class StartupFeature {

    public static final HashSet instances = new HashSet();

    public final String featureName;

    public final String metadataKey;

    public StartupFeature(String featureName, String metadataKey) {
        this.featureName = featureName;
        this.metadataKey = metadataKey;
        instances.add(this);
    }

    public final boolean isEnabled(Context context) {
        // isEnabled assumes this is a VersionedStartupFeature; for any other subclass this cast
        // fails.
        int featureId = ((VersionedStartupFeature) this).featureId;
        boolean usesFramework = false;
        // Feature 0 is always read from the WebView package metadata
        if (featureId != 0 && Build.VERSION.SDK_INT >= 28) {
            usesFramework = true;
        }
        if (!usesFramework) {
            PackageInfo packageInfo = WebViewPackageUtil.getWebViewPackage(context);
            BaseBundle metaData = null;
            if (packageInfo != null) {
                ComponentName componentName = new ComponentName(packageInfo.packageName, "org.chromium.android_webview.services.StartupFeatureMetadataHolder");
                try {
                    // SDK 33 and later take the flags through the ComponentInfoFlags form; older
                    // versions pass the same value 640 as an int.
                    if (Build.VERSION.SDK_INT >= 33) {
                        metaData = PackageManagerCompat.getServiceInfo(context.getPackageManager(), componentName, PackageManagerCompat.componentInfoFlags(640L)).metaData;
                    } else {
                        metaData = context.getPackageManager().getServiceInfo(componentName, 640).metaData;
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
            // A missing WebView package, a missing service (NameNotFoundException) or absent
            // metadata all give false.
            return metaData != null && metaData.containsKey(this.metadataKey);
        }
        return true;
    }
}
