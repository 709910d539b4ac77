// Stand-in for the Compose UI pointer-interop filter (the view's touch handler).
package p1;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

public class c0_2 {
    public Function1<MotionEvent, Boolean> b;
}
