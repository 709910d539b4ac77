// Stand-in for the Compose UI wrapped composition: disposed flag, last content and the lifecycle it observes.
package v1;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import kotlin.jvm.functions.Function2;

public class u3_2 implements LifecycleObserver {
    /** The original composition. */
    public final m0.v_2 b;
    /** Disposed. */
    public boolean c;
    /** The lifecycle observed, once known. */
    public Lifecycle d;
    /** The last content set. */
    public Function2<?, ?, ?> e;

    public u3_2(m0.v_2 original) {
        this.b = original;
    }
}
