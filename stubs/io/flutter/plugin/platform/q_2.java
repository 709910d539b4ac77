// Stand-in for the Flutter embedding's platform-views controller.
package io.flutter.plugin.platform;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import channel.CreationRequest;
import channel.TouchEvent;
import io.flutter.view.TextureRegistry;
import java.util.HashMap;
import mutators.MutatorView;
import platform.bridge.PlatformBridge;

public class q_2 {
    /** View classes that cannot be drawn into a texture layer. */
    public static Class[] v = {SurfaceView.class};

    /** Creates the platform view of one registered view type. */
    public interface Factory {
        g_2 create(Context context, int viewId, Object args);
    }

    public Context c;
    /** The Flutter view that hosts the platform views; null while detached. */
    public ViewGroup d;
    /** The texture registry; null while detached. */
    public TextureRegistry e;
    /** The accessibility delegate handed to virtual displays. */
    public Object h;
    /** Touch processor handed to the wrappers. */
    public Object b;
    /** When set, hybrid views get no render target. */
    public boolean t;
    public final HashMap<Integer, c0_2> i = new HashMap<>();
    public final HashMap<Context, View> j = new HashMap<>();
    public final SparseArray<MutatorView> k = new SparseArray<>();
    public final SparseArray<l_2> m = new SparseArray<>();
    /** Every created platform view by id. */
    public final SparseArray<g_2> lantaLio = new SparseArray<>();
    public final HashMap<String, Factory> registry = new HashMap<>();
    /** Set while a virtual display resize holds the input connection. */
    public boolean inputConnectionLocked;
    /** Id of the platform view that last took focus, or -1. */
    public int focusedViewId = -1;

    public q_2(Context context) {
        this.c = context;
    }

    public boolean s(int viewId) {
        return i.containsKey(viewId);
    }

    public float l() {
        return c.getResources().getDisplayMetrics().density;
    }

    /** Logical to physical pixels. */
    public int r(double logical) {
        return (int) Math.round(logical * l());
    }

    public MotionEvent q(float density, TouchEvent touch, boolean usingVirtualDisplay) {
        return MotionEvent.obtain(touch.downTime, touch.eventTime, touch.action,
                (float) (touch.x * density), (float) (touch.y * density), touch.metaState);
    }

    public g_2 f(CreationRequest request, boolean wrapContext) {
        Factory factory = registry.get(request.viewType);
        if (factory == null) {
            throw new IllegalStateException("Trying to create a platform view of unregistered type: " + request.viewType);
        }
        g_2 platformView = factory.create(c, request.viewId, request.params);
        View view = platformView.getView();
        if (view == null) {
            throw new IllegalStateException("PlatformView#getView() returned null, but an Android view reference was expected.");
        }
        view.setLayoutDirection(request.direction);
        lantaLio.put(request.viewId, platformView);
        return platformView;
    }

    public static SparseArray<g_2> d(q_2 controller) {
        return controller.lantaLio;
    }

    /** Holds the input connection while a virtual display resizes. */
    public static void b(q_2 controller, c0_2 virtualDisplay) {
        controller.inputConnectionLocked = true;
    }

    public static void a(q_2 controller, CreationRequest request) {
        if (request.direction != 0 && request.direction != 1) {
            throw new IllegalStateException("Trying to create a view with unknown direction value: "
                    + request.direction + "(view id: " + request.viewId + ")");
        }
    }

    /** Requires at least the given API level. */
    public static void j(int minApiLevel) {
        if (Build.VERSION.SDK_INT < minApiLevel) {
            throw new IllegalStateException("Trying to use platform views with API " + Build.VERSION.SDK_INT
                    + ", required API level is: " + minApiLevel);
        }
    }

    public static PlatformViewRenderTarget n(TextureRegistry registry) {
        return new PlatformBridge(registry.createSurfaceProducer(), 0);
    }
}
