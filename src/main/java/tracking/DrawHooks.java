/*
 * Callbacks for starting, suspending, resuming and stopping drawing and frame delivery, plus start
 * and idle notifications.
 */
package tracking;

/**
 * Hooks of the recording controller into the frame loop.
 */
public interface DrawHooks {
    void suspendDraw();

    void startDraw();

    void resumeDraw();

    void suspendFrames();

    void onIdle();

    void stopDraw();

    void onStart();

    void resumeFrames();
}
