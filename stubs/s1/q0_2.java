// Stand-in for the Compose UI placement scope (Placeable.PlacementScope) and its placing helpers.
package s1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class q0_2 {
    /** Layout direction of the parent. */
    public m2.j_2 direction = m2.j_2.Ltr;
    /** Width of the parent. */
    public int width;
    /** Whether placement happens under the motion frame of reference. */
    public boolean motionFrame;

    public static m2.j_2 a(q0_2 scope) {
        return scope.direction;
    }

    public static int b(q0_2 scope) {
        return scope.width;
    }

    /** Marks the placeable as placed under this scope's motion frame of reference, or not. */
    public static void c(q0_2 scope, r0_2 placeable) {
        placeable.motionFrame = scope.motionFrame;
    }

    /** Places at (x, y), ignoring the layout direction. */
    public static void d(q0_2 scope, r0_2 placeable, int x, int y) {
        c(scope, placeable);
        placeable.P(m2.g_2.d(h4.d_2.c(x, y), placeable.e), 0f, null);
    }

    /** Places at the packed position, without a layer. */
    public static void e(q0_2 scope, r0_2 placeable, long position) {
        c(scope, placeable);
        placeable.P(m2.g_2.d(position, placeable.e), 0f, null);
    }

    /** Places at (x, y), mirrored in a right-to-left parent. */
    public static void f(q0_2 scope, r0_2 placeable, int x, int y) {
        if (scope.direction == m2.j_2.Ltr || scope.width == 0) {
            d(scope, placeable, x, y);
        } else {
            d(scope, placeable, scope.width - placeable.a - x, y);
        }
    }

    /** Places at the origin with a graphics layer. */
    public static void h(q0_2 scope, r0_2 placeable, Function1<Object, Unit> layerBlock) {
        c(scope, placeable);
        placeable.P(m2.g_2.d(0L, placeable.e), 0f, layerBlock);
    }
}
