/*
 * Gathers the PackageManager calls whose ComponentInfoFlags type exists only from API 33 on. The
 * device must be on API 33 or later before either method is called.
 */
package platform.bridge;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

/**
 * Framework calls of API 33.
 */
public final class PackageManagerCompat {
    private PackageManagerCompat() {
    }

    /**
     * Throws NameNotFoundException, as PackageManager does, when the component is not found.
     */
    public static ServiceInfo getServiceInfo(PackageManager packageManager, ComponentName component, PackageManager.ComponentInfoFlags flags) throws PackageManager.NameNotFoundException {
        return packageManager.getServiceInfo(component, flags);
    }

    /**
     * Wraps the raw flag bits in the typed flags object that getServiceInfo expects.
     */
    public static PackageManager.ComponentInfoFlags componentInfoFlags(long flags) {
        return PackageManager.ComponentInfoFlags.of(flags);
    }
}
