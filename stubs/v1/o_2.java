// Stand-in for the Compose UI view-tree owners (the lifecycle owner of a composed view).
package v1;

import androidx.lifecycle.LifecycleOwner;

public class o_2 {
    public final LifecycleOwner a;

    public o_2(LifecycleOwner owner) {
        this.a = owner;
    }
}
