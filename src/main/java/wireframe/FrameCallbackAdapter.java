package wireframe;

import tracking.DrawHooks;

/**
 * Maps draw hooks onto WireframeState. suspendDraw and resumeDraw toggle isPaused, while
 * suspendFrames and resumeFrames toggle frozen.
 */
public final class FrameCallbackAdapter implements DrawHooks {
    public final WireframeState state;

    public FrameCallbackAdapter(WireframeState state) {
        this.state = state;
    }

    @Override
    public final void suspendDraw() {
        state.isPaused = true;
    }

    /**
     * Clearing needsUpdate here makes the next pre-draw pass open a new session.
     */
    @Override
    public final void startDraw() {
        WireframeState state = this.state;
        state.choreographer.postFrameCallback(state.frameCallback);
        state.needsUpdate = false;
    }

    @Override
    public final void resumeDraw() {
        state.isPaused = false;
    }

    @Override
    public final void suspendFrames() {
        state.frozen = true;
    }

    @Override
    public final void onIdle() {}

    /**
     * Only this stops the frame loop, because doFrame reposts itself on every call.
     */
    @Override
    public final void stopDraw() {
        WireframeState state = this.state;
        state.choreographer.removeFrameCallback(state.frameCallback);
    }

    @Override
    public final void onStart() {}

    @Override
    public final void resumeFrames() {
        state.frozen = false;
    }
}
