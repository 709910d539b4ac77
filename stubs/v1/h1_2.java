// Stand-in for the Compose UI Android dispatcher: its lock and the frame callbacks to run.
package v1;

import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;

public class h1_2 {
    public final Object e = new Object();
    public final List<Choreographer.FrameCallback> g = new ArrayList<>();
}
