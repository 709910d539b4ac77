package wireframe;

import android.view.Choreographer;

import app.capture.CaptureHelper;

import app.overlay.LifecycleMonitor;

import java.util.HashSet;

/**
 * Mutable capture flags and queues shared by the listeners below. Only active is volatile.
 */
public final class WireframeState {
    public boolean isPaused;
    public boolean frozen;
    public long lastFrameTime;
    public boolean needsUpdate;
    public volatile boolean active;
    public CaptureHelper masker;
    /**
     * Choreographer.getInstance throws on a thread without a Looper, so this object must be built
     * on a Looper thread.
     */
    public final Choreographer choreographer = Choreographer.getInstance();
    public final LifecycleMonitor frameScheduler = new LifecycleMonitor();
    public final HashSet pendingViews = new HashSet<>();
    public final HashSet hiddenViews = new HashSet<>();
    /**
     * At the default of 2, recording runs at most every 500 ms. Values must stay above 0.
     */
    public int fps = 2;
    /**
     * These helpers receive this before construction finishes, and they only store the reference.
     */
    public final ActivityTracker activityTracker = new ActivityTracker(this);
    public final FrameCallbackAdapter drawHooks = new FrameCallbackAdapter(this);
    public final FrameDrawCallback frameCallback = new FrameDrawCallback(this);
    public final ViewAttachListener attachListener = new ViewAttachListener(this);
}
