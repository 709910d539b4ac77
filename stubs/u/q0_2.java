// Stand-in for the Compose dispose handles returned by disposable effects (one class, told apart by kind).
package u;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.view.View;

public final class q0_2 implements m0.o0_2 {
    public final int kind;
    public final Object b;
    public final Object c;

    public q0_2(int kind, Object b, Object c) {
        this.kind = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    public void a() {
        switch (kind) {
            case 3: {
                // Undoes the insets setup: the last user removes the listeners again.
                z.z0_2 insets = (z.z0_2) b;
                View view = (View) c;
                insets.u--;
                if (insets.u == 0) {
                    androidx.core.view.n0_2.l(view, null);
                    view.removeOnAttachStateChangeListener(insets.v);
                    androidx.core.view.w0_2.q(view, null);
                }
                break;
            }
            case 4:
                // The value left the collection while the effect was active; it returns on dispose.
                ((a0.k0_2) b).c.add(c);
                break;
            case 6:
            case 7:
                ((Context) b).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks) c);
                break;
            case 5:
                // The callback registered on the text-link holder leaves it again.
                ((app.compose.o_2) b).d.remove(c);
                break;
            default:
                throw new IllegalStateException("Unknown dispose kind " + kind);
        }
    }
}
