// Stand-in for the Compose UI Android frame clock (holds the Choreographer).
package v1;

import android.view.Choreographer;

public class j1_2 {
    public final Choreographer a;

    public j1_2(Choreographer choreographer) {
        this.a = choreographer;
    }
}
