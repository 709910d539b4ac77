// Stand-in for the Compose UI configuration callback (keeps the last configuration seen).
package v1;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public class b1_2 implements ComponentCallbacks {
    public Configuration a;
    public int lowMemoryCalls;

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        this.a = configuration;
    }

    @Override
    public void onLowMemory() {
        lowMemoryCalls++;
    }
}
