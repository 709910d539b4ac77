// Stand-in for the Compose UI resource cache callback (clears its cache on configuration change and low memory).
package v1;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.util.HashMap;
import java.util.Map;

public class c1_2 implements ComponentCallbacks2 {
    public final Map<Object, Object> a = new HashMap<>();

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        a.clear();
    }

    @Override
    public void onLowMemory() {
        a.clear();
    }

    @Override
    public void onTrimMemory(int level) {
        a.clear();
    }
}
