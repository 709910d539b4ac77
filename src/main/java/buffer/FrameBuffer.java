/*
 * Two bounded queues that drop their oldest entries once capacity is exceeded; both adders are
 * synchronized on the buffer.
 */
package buffer;

import java.util.LinkedList;

import model.Wireframe;

import screenshot.Screenshot;

/**
 * The latest wireframes and screenshots, newest last, at most capacity of each.
 */
public final class FrameBuffer {
    public final int capacity;
    public final LinkedList frames = new LinkedList();
    public final LinkedList screenshots = new LinkedList();

    public FrameBuffer(int capacity) {
        this.capacity = capacity;
    }

    /**
     * With replaceLast the wireframe takes the place of the newest one instead of adding to them.
     */
    public synchronized void addWireframe(Wireframe wireframe, boolean replaceLast) {
        // On an empty list replaceLast has nothing to replace, so the wireframe is simply added.
        if (replaceLast && !frames.isEmpty()) {
            frames.removeLast();
        }
        frames.addLast(wireframe);
        // The oldest go first, so with capacity 3 and frames A, B, C, adding D leaves B, C, D; a
        // capacity of zero leaves the list empty.
        while (frames.size() > capacity) {
            frames.removeFirst();
        }
    }

    public synchronized void addScreenshot(Screenshot screenshot) {
        screenshots.addLast(screenshot);
        while (screenshots.size() > capacity) {
            screenshots.removeFirst();
        }
    }
}
